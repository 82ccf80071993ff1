/*
 * Holds the member and the business as static state shared by the whole process, backed by one
 * SharedPreferences entry that stores the member as Gson JSON. init must run first: it keeps the
 * application context that prefs(), getBaseUrl() and getAppVersion() need, and it reloads the
 * stored member. saveUser merges updates into that JSON and rewrites it, while the getters return
 * empty strings rather than null so requests can send them as they are. businessInfo is built from
 * the member and cleared whenever the member changes, so loadBusinessInfo must run again after a
 * save.
 */
package app.zalletix.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import app.zalletix.R;
import app.zalletix.model.javabean.UserBean;

/**
 * The logged-in member and the settings every request needs. The member is kept in
 * SharedPreferences, so a login survives a restart; {@link #init(Context)} (called by the
 * Application) loads it.
 */
public class AppSession {

    private static final String PREFS = "app_session";
    private static final String KEY_USER = "current_user";
    private static final Gson GSON = new Gson();

    /**
     * The application context, not an activity, so holding it in a static field keeps no screen
     * alive.
     */
    private static Context appContext;
    /**
     * Null means the string resource is used.
     */
    private static String baseUrlOverride;

    /** The logged-in member, null when nobody is logged in. */
    public static UserBean currentUser;

    /** The member's business, filled by {@link #loadBusinessInfo()}. */
    public static BusinessInfo businessInfo;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        // Cleared before initialize so the member is always read again from the store, even if
        // init runs a second time.
        currentUser = null;
        businessInfo = null;
        initialize();
    }

    public static Context getContext() {
        return appContext;
    }

    /** Loads the stored member unless one is already loaded. */
    public static void initialize() {
        if (currentUser == null) {
            refreshUser();
        }
    }

    /** Reads the member again from the store. */
    public static void refreshUser() {
        String json = prefs().getString(KEY_USER, null);
        // A missing key gives null, which means nobody is logged in.
        currentUser = json == null ? null : GSON.fromJson(json, UserBean.class);
    }

    /**
     * Stores the member. The non-null fields of {@code user} replace the stored ones and the rest
     * stay, unless {@code user} is another member (other customerId), who replaces the stored one.
     */
    public static void saveUser(UserBean user) {
        if (user == null) {
            return;
        }
        // Gson leaves null fields out of the tree by default, which is what lets only the set
        // fields overwrite stored ones.
        JsonObject update = GSON.toJsonTree(user).getAsJsonObject();
        // Starts empty when nothing is loaded or the ids differ; a user with a null customerId is
        // merged into the current member. E.g. stored {customerId 7, businessName A} plus
        // {customerId 7, easyAgentId 9} keeps all three fields, while plus {customerId 8} keeps
        // only customerId 8.
        JsonObject merged = currentUser == null || (user.getCustomerId() != null
                && !user.getCustomerId().equals(currentUser.getCustomerId()))
                ? new JsonObject() : GSON.toJsonTree(currentUser).getAsJsonObject();
        for (Map.Entry<String, JsonElement> field : update.entrySet()) {
            merged.add(field.getKey(), field.getValue());
        }
        currentUser = GSON.fromJson(merged, UserBean.class);
        // It was built from the previous member, so it is cleared; the next reader must call
        // loadBusinessInfo.
        businessInfo = null;
        // apply() writes in the background, but currentUser already holds the new value, so
        // readers in this process see it at once.
        prefs().edit().putString(KEY_USER, merged.toString()).apply();
    }

    public static boolean isLoggedIn() {
        return currentUser != null;
    }

    public static String getUserId() {
        return currentUser == null ? "" : orEmpty(currentUser.getUserId());
    }

    public static String getCustomerId() {
        return currentUser == null ? "" : orEmpty(currentUser.getCustomerId());
    }

    public static String getEasyAgentId() {
        return currentUser == null ? "" : orEmpty(currentUser.getEasyAgentId());
    }

    public static String getAccountId() {
        return currentUser == null ? "" : orEmpty(currentUser.getAccountId());
    }

    public static String getBusinessId() {
        return currentUser == null ? "" : orEmpty(currentUser.getBusinessId());
    }

    /**
     * The server's address without a trailing "/": the string resource server_base_url, or the
     * address given to {@link #setBaseUrl(String)} (tests point the app at their own server so).
     */
    public static String getBaseUrl() {
        // Before init and with no override the base is "", so request URLs start with "/api/".
        String url = baseUrlOverride != null ? baseUrlOverride
                : appContext != null ? appContext.getString(R.string.server_base_url) : "";
        // Only one slash is removed: "B/" becomes "B", and "B//" becomes "B/".
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    public static void setBaseUrl(String url) {
        baseUrlOverride = url;
    }

    /** The picture shared pages show: the business logo. */
    public static String getShareImageUrl() {
        return currentUser == null ? "" : orEmpty(currentUser.getBusinessLogo());
    }

    public static void loadBusinessInfo() {
        UserBean user = currentUser;
        // Records the name at call time; later saves clear it rather than update it.
        businessInfo = new BusinessInfo(user == null ? "" : orEmpty(user.getBusinessName()));
    }

    public static String getAppVersion() {
        try {
            // A null versionName is returned as "".
            return orEmpty(appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private static SharedPreferences prefs() {
        // Needs init first; before it, appContext is null.
        return appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    /** The member's business as the share pages show it. */
    public static class BusinessInfo {
        private final String businessName;

        BusinessInfo(String businessName) {
            this.businessName = businessName;
        }

        public String getBusinessName() {
            return businessName;
        }
    }
}
