/*
 * Wraps one private SharedPreferences file in static getters and setters. Every setter writes
 * through put(), which uses apply(). Getters fall back to "", true or false when a key is absent.
 * A getter that takes a Context uses it only to reach the application's preferences. A null
 * Context makes it use the one saved by init, and that path throws IllegalStateException if init
 * has not run. The guider, card-name and SVIP getters read AppSession.currentUser instead of the
 * file, and getStoreId combines the two.
 */
package app.zalletix.utils;

import android.content.Context;
import android.content.SharedPreferences;

import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.UserBean;

/**
 * The app's settings kept in SharedPreferences (file "address_store"): the login country and area
 * code, the login page's protocol title, the member's guider/store/card settings and the cached
 * address library. The Application calls init(Context) before any screen opens; the methods that take
 * a Context read through that one (null: the one given to init).
 */
public final class AddressStore {

    private static final String PREFS = "address_store";
    private static final String KEY_COUNTRY_NAME = "country_name";
    private static final String KEY_AREA_CODE = "area_code";
    private static final String KEY_LOGIN_AREA_CODE = "login_area_code";
    private static final String KEY_COUNTRY_SWITCH = "country_switch";
    private static final String KEY_PROTOCOL_TITLE = "protocol_title";
    private static final String KEY_MOBILE = "mobile";
    private static final String KEY_STORE_ID = "store_id";
    private static final String KEY_CARD_CODE = "card_code";
    private static final String KEY_MEMBER_LEVEL = "member_level";
    private static final String KEY_SHOW_GIFT_DIALOG = "show_gift_dialog";
    private static final String KEY_SHOW_CARD_CODE_DIALOG = "show_card_code_dialog";
    private static final String KEY_ADDRESS_DATA = "address_data";

    /**
     * Set once by init to the application context; every method without a Context reads through
     * it.
     */
    private static Context appContext;

    private AddressStore() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** A null context stands for the one given to init. */
    private static SharedPreferences prefs(Context context) {
        // Lets callers without a Context pass null, as CountryUtils.getCountryInfo(null, false)
        // does for PhoneUtils.
        if (context == null) {
            return prefs();
        }
        // A given context is used only for its application context, so every screen reaches the
        // same file.
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        // Fails loudly instead of returning defaults, so any read or write before init throws.
        if (appContext == null) {
            throw new IllegalStateException("AddressStore.init(Context) has not been called");
        }
        return appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void put(String key, String value) {
        // apply() updates the in-memory values at once and writes the file in the background, so a
        // get that follows already sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    private static void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    // The login country: its name and area code as picked ("86" for the mainland).

    public static String getCountryName(Context context) {
        // Returns "" when nothing was picked; CountryUtils then substitutes its defaults.
        return prefs(context).getString(KEY_COUNTRY_NAME, "");
    }

    public static void setCountryName(String countryName) {
        put(KEY_COUNTRY_NAME, countryName);
    }

    public static String getAreaCode(Context context) {
        return prefs(context).getString(KEY_AREA_CODE, "");
    }

    public static void setAreaCode(String areaCode) {
        put(KEY_AREA_CODE, areaCode);
    }

    /** The area code the login sends: "" for the mainland. */
    public static String getLoginAreaCode() {
        // Read without a Context, so init must have run.
        return prefs().getString(KEY_LOGIN_AREA_CODE, "");
    }

    public static void setLoginAreaCode(String loginAreaCode) {
        put(KEY_LOGIN_AREA_CODE, loginAreaCode);
    }

    /** "1" when the login screen offers the country choice. */
    public static String getCountrySwitch(Context context) {
        return prefs(context).getString(KEY_COUNTRY_SWITCH, "");
    }

    public static void setCountrySwitch(String countrySwitch) {
        put(KEY_COUNTRY_SWITCH, countrySwitch);
    }

    public static String getProtocolTitle() {
        return prefs().getString(KEY_PROTOCOL_TITLE, "");
    }

    public static void setProtocolTitle(String protocolTitle) {
        put(KEY_PROTOCOL_TITLE, protocolTitle);
    }

    /** The phone number last used to log in. */
    public static String getMobile(Context context) {
        return prefs(context).getString(KEY_MOBILE, "");
    }

    public static void setMobile(String mobile) {
        put(KEY_MOBILE, mobile);
    }

    // The member's guider, store and card.

    /** The member's guider id, from the session; "" or "0" when the member is not a guider. */
    public static String getGuideId() {
        // With no logged-in user this returns "" without touching the session's user.
        return AppSession.currentUser == null ? "" : String.valueOf(AppSession.currentUser.getGuiderId());
    }

    /** What the business calls its guiders (the guider identity's name), from the session. */
    public static String getGuideAlias(Context context) {
        UserBean user = AppSession.currentUser;
        // A missing user and a missing alias both give "", never null.
        return user == null || user.getGuiderAlias() == null ? "" : user.getGuiderAlias();
    }

    /** The store a page chose, else the member's own store. */
    public static String getStoreId() {
        UserBean user = AppSession.currentUser;
        // The session's store id is only the default; once setStoreId has written the key, the
        // stored value wins. For example, session store "12" with nothing saved gives "12"; after
        // setStoreId("34") it gives "34". With neither, the result is "".
        return prefs().getString(KEY_STORE_ID, user == null || user.getStoreId() == null ? "" : user.getStoreId());
    }

    public static void setStoreId(String storeId) {
        put(KEY_STORE_ID, storeId);
    }

    /** The card name of the store's black-card event, from the session; "" when there is none. */
    public static String getCardName() {
        UserBean user = AppSession.currentUser;
        // Same null handling as the alias: "" for no user or no name.
        return user == null || user.getCardName() == null ? "" : user.getCardName();
    }

    public static String getCardCode(Context context) {
        return prefs(context).getString(KEY_CARD_CODE, "");
    }

    public static void setCardCode(String cardCode) {
        put(KEY_CARD_CODE, cardCode);
    }

    /** Whether the member has opened the black card, from the session. */
    public static boolean isSvipOpened() {
        // Only the exact string "1" counts as opened; a null user or any other value gives false.
        return AppSession.currentUser != null && "1".equals(AppSession.currentUser.getIsSvipOpened());
    }

    public static void saveMemberLevel(String level) {
        put(KEY_MEMBER_LEVEL, level);
    }

    /** True until setShouldShowGiftDialog(false). */
    public static boolean shouldShowGiftDialog() {
        // Defaults to true, so with the key absent the dialog is offered.
        return prefs().getBoolean(KEY_SHOW_GIFT_DIALOG, true);
    }

    public static void setShouldShowGiftDialog(boolean show) {
        put(KEY_SHOW_GIFT_DIALOG, show);
    }

    public static boolean shouldShowCardCodeDialog() {
        // The opposite default to the gift dialog: false until it is set to true.
        return prefs().getBoolean(KEY_SHOW_CARD_CODE_DIALOG, false);
    }

    public static void setShouldShowCardCodeDialog(boolean show) {
        put(KEY_SHOW_CARD_CODE_DIALOG, show);
    }

    /** The address library (JSON), "" until it is loaded. */
    public static String getAddressData() {
        // Returns the cached library as stored, without checking that it parses.
        return prefs().getString(KEY_ADDRESS_DATA, "");
    }
}
