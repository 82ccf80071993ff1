/*
 * Turns each back-end request into a form POST. Every public method names an endpoint path and
 * lists its parameters as alternating key and value arguments, which send() hands to form() and
 * url(). form() turns every value into a string and sends null as an empty string; url() joins the
 * session's base URL, "/api/" and the path. Methods that take no customer or business id read one
 * from AppSession when called, so they send whichever member is logged in at that moment, or an
 * empty string when nobody is. getSkuInfo and uploadImage build their forms themselves but post
 * through the same HttpClient call.
 */
package app.zalletix.api;

import android.util.Base64;

import com.u1city.module.http.HttpCallback;
import com.u1city.module.http.HttpClient;
import com.u1city.module.http.JsonObjectCallback;

import java.util.HashMap;
import java.util.Map;

import app.zalletix.core.AppSession;

/**
 * The back end's API: one method per request. Each sends a form POST to
 * {@code AppSession.getBaseUrl() + "/api/" + path} with the arguments under their parameter names
 * (stubs/server/README.md has the envelope); the answer goes to the callback on the main thread.
 * Where a caller passes no member id, the session's is added.
 */
public class RequestApi {

    /**
     * Created eagerly and never replaced. The instance has no fields, so every caller shares it
     * and all request state comes from AppSession.
     */
    private static final RequestApi INSTANCE = new RequestApi();

    public static RequestApi getInstance() {
        return INSTANCE;
    }

    // ---- login

    public void getLoginConfig(String userId, String businessId, HttpCallback callback) {
        // Both ids go as passed; a null id is sent as an empty string rather than left out.
        send("login/config", callback, "userId", userId, "businessId", businessId);
    }

    public void sendVerificationCode(String phone, int type, String businessId, String countryCode, HttpCallback callback) {
        // type is sent as its decimal text, e.g. 2 becomes "2"; nothing here checks it or the
        // phone number.
        send("login/sendCode", callback, "phone", phone, "type", type, "businessId", businessId, "countryCode", countryCode);
    }

    public void loginByCode(String account, String phone, int loginType, String password, String businessId,
                            String code, String countryCode, HttpCallback callback) {
        // Every argument, the password included, becomes a plain form field, and loginType is sent
        // as decimal text.
        send("login/byCode", callback, "account", account, "phone", phone, "loginType", loginType, "password", password,
                "businessId", businessId, "code", code, "countryCode", countryCode);
    }

    public void loginWithWechat(String account, String phone, int loginType, String password, String businessId,
                                String code, String countryCode, String oldMemberId, String openId, String nickName,
                                String headUrl, String gender, String guiderPhone, HttpCallback callback) {
        // Thirteen fields go in one form; any null among them, such as an absent oldMemberId or
        // guiderPhone, is sent as an empty string.
        send("login/wechat", callback, "account", account, "phone", phone, "loginType", loginType, "password", password,
                "businessId", businessId, "code", code, "countryCode", countryCode, "oldMemberId", oldMemberId,
                "openId", openId, "nickName", nickName, "headUrl", headUrl, "gender", gender, "guiderPhone", guiderPhone);
    }

    public void getWechatAuthList(String nickName, String headUrl, String gender, String openId, int pageIndex,
                                  int pageSize, String type, HttpCallback callback) {
        // pageIndex and pageSize pass through unchanged as text, and type goes as the caller gives
        // it.
        send("wechat/authList", callback, "nickName", nickName, "headUrl", headUrl, "gender", gender, "openId", openId,
                "pageIndex", pageIndex, "pageSize", pageSize, "type", type);
    }

    // ---- goods list (the goods a coupon applies to, brand filter)

    /**
     * applicableCategoryList: the coupon's categories as JSON ("" when it lists its own goods);
     * brandInfo: {"BrandInfo": [{"BrandId":"12"},...]} or "" for all brands.
     */
    public void getCouponGoodsList(String recordId, String isApplicableItem, String applicableCategoryList,
                                   int useCouponTerminal, int type, String brandInfo, int pageIndex, int pageSize,
                                   HttpCallback callback) {
        // The business id comes from the session rather than the caller, so with nobody logged in
        // it is sent as "". applicableCategoryList and brandInfo are sent as the JSON strings the
        // caller built, not encoded again.
        send("goods/list", callback, "businessId", AppSession.getBusinessId(), "recordId", recordId,
                "isApplicableItem", isApplicableItem, "applicableCategoryList", applicableCategoryList,
                "useCouponTerminal", useCouponTerminal, "type", type, "brandInfo", brandInfo,
                "pageIndex", pageIndex, "pageSize", pageSize);
    }

    public void getGoodsBrandList(HttpCallback callback) {
        // Only the session's business id is sent, so the list follows whoever is logged in at call
        // time.
        send("goods/brands", callback, "businessId", AppSession.getBusinessId());
    }

    // ---- member centre

    public void getMemberCenterInfo(String easyAgentId, HttpCallback callback) {
        // easyAgentId is taken from the caller here, not read from the session.
        send("member/centre", callback, "easyAgentId", easyAgentId);
    }

    public void fetchLevelGifts(String easyAgentId, int currentVIPLevel, HttpCallback callback) {
        // currentVIPLevel is sent as decimal text next to the caller's agent id.
        send("member/levelGifts", callback, "easyAgentId", easyAgentId, "currentVIPLevel", currentVIPLevel);
    }

    /** The home page's popup for the session's member: Result homeInviteGuiderPopup, absent when there is none. */
    public void getHomePopup(HttpCallback callback) {
        // The customer id is read when called, so a popup request made before login carries an
        // empty id.
        send("home/popup", callback, "customerId", AppSession.getCustomerId());
    }

    // ---- points

    public void getIntegralHome(String easyAgentId, HttpCallback callback) {
        // Same agent-id rule as the member centre: the caller supplies it.
        send("points/home", callback, "easyAgentId", easyAgentId);
    }

    public void getPointsAndAmountExchangeList(int pageIndex, int pageSize, HttpCallback callback) {
        // The customer comes from the session; the paging values go as text, e.g. page 1 of 20 as
        // "1" and "20".
        send("points/amountItems", callback, "customerId", AppSession.getCustomerId(), "pageIndex", pageIndex, "pageSize", pageSize);
    }

    public void getAvailableExchangeList(String accountId, int pageIndex, int pageSize, HttpCallback callback) {
        // accountId comes from the caller; AppSession.getAccountId() is not read here.
        send("points/coupons", callback, "accountId", accountId, "pageIndex", pageIndex, "pageSize", pageSize);
    }

    public void getCouponDetail(String customerId, String couponId, HttpCallback callback) {
        // Both ids come from the caller, so this can ask about a member other than the session's.
        send("points/couponDetail", callback, "customerId", customerId, "couponId", couponId);
    }

    public void exchangeCoupon(String customerId, String recordId, HttpCallback callback) {
        // The caller chooses the member; the session is not consulted.
        send("points/exchangeCoupon", callback, "customerId", customerId, "recordId", recordId);
    }

    public void getPointsAndAmountDetail(String pointExchangeId, HttpCallback callback) {
        // Only the exchange id is sent; no member id is part of this request.
        send("points/amountItemDetail", callback, "pointExchangeId", pointExchangeId);
    }

    public void submitPointsExchange(String pointExchangeId, int itemCount, String skuId, HttpCallback callback) {
        // itemCount goes as decimal text with the chosen skuId, and the member is the session's.
        send("points/submitExchange", callback, "customerId", AppSession.getCustomerId(), "pointExchangeId", pointExchangeId,
                "itemCount", itemCount, "skuId", skuId);
    }

    /** params: the SKU request's keys as the screens build them (CustomerId, ItemId, ...). */
    public void getSkuInfo(Map<String, Object> params, HttpCallback callback) {
        // A fresh map per call, so the caller's params map is only read, never changed.
        Map<String, String> form = new HashMap<>();
        // Put first so that a "CustomerId" entry in params replaces the session's id.
        form.put("CustomerId", AppSession.getCustomerId());
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Same value rule as form(): null becomes "", anything else goes through
            // String.valueOf, e.g. {ItemId: 5, Size: null} adds "5" and "". params must not be
            // null, since its entries are iterated.
            form.put(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
        }
        // Posted directly rather than through send(), because these keys come from a map and not
        // from alternating arguments.
        HttpClient.post(AppSession.getContext(), url("product/skuInfo"), form, callback);
    }

    public void getPointDetails(String pointType, int pageIndex, int pageSize, HttpCallback callback) {
        // pointType passes through as given, with the session's member and the two paging values
        // as text.
        send("points/details", callback, "customerId", AppSession.getCustomerId(), "pointType", pointType,
                "pageIndex", pageIndex, "pageSize", pageSize);
    }

    public void getPointsExchangeRecords(int pageIndex, int pageSize, HttpCallback callback) {
        // The session's member only; paging as text.
        send("points/exchangeRecords", callback, "customerId", AppSession.getCustomerId(), "pageIndex", pageIndex, "pageSize", pageSize);
    }

    public void getPointsAndAmountRecords(int pageIndex, int pageSize, HttpCallback callback) {
        // The session's member only; paging as text.
        send("points/amountRecords", callback, "customerId", AppSession.getCustomerId(), "pageIndex", pageIndex, "pageSize", pageSize);
    }

    public void getPointTasks(HttpCallback callback) {
        // The only field is the session's customer id.
        send("points/tasks", callback, "customerId", AppSession.getCustomerId());
    }

    // ---- store news

    public void getNewsTypeList(HttpCallback callback) {
        // The session's business decides which news types come back.
        send("news/types", callback, "businessId", AppSession.getBusinessId());
    }

    public void getNewsList(String newsTypeId, String searchWord, int pageIndex, int pageSize, HttpCallback callback) {
        // A null searchWord or newsTypeId is sent as "", not left out.
        send("news/list", callback, "businessId", AppSession.getBusinessId(), "newsTypeId", newsTypeId, "searchWord", searchWord,
                "pageIndex", pageIndex, "pageSize", pageSize);
    }

    // ---- shopkeeper / guider

    public void getDownloadAppInfo(HttpCallback callback) {
        // Keyed by the session's customer id alone.
        send("guider/downloadApp", callback, "customerId", AppSession.getCustomerId());
    }

    public void getShopkeeperHome(HttpCallback callback) {
        // Keyed by the session's customer id alone.
        send("guider/shopkeeperHome", callback, "customerId", AppSession.getCustomerId());
    }

    // ---- recharge and wallet

    public void getOnlineRechargeNew(String customerId, String flag, String storeId, HttpCallback callback) {
        // The customer comes from the caller; flag and storeId pass through as given.
        send("recharge/options", callback, "customerId", customerId, "flag", flag, "storeId", storeId);
    }

    public void getOnlineRecharge(String customerId, String storeId, HttpCallback callback) {
        // The same options request without flag, under its own path.
        send("recharge/optionsOld", callback, "customerId", customerId, "storeId", storeId);
    }

    /** Creates a recharge order of the session's member for one card's amount. */
    public void getThirdPartyPay(String rechargeAmount, String payMethod, HttpCallback callback) {
        // rechargeAmount is sent as the caller's string; it is not parsed or formatted here.
        send("recharge/pay", callback, "customerId", AppSession.getCustomerId(), "rechargeAmount", rechargeAmount, "payMethod", payMethod);
    }

    public void getRechargeSuccess(String customerId, String orderId, HttpCallback callback) {
        // orderId is the caller's, so the result matches whatever order was created before.
        send("recharge/result", callback, "customerId", customerId, "orderId", orderId);
    }

    public void addRecharge(String recharge, String storeId, String customerId, HttpCallback callback) {
        // recharge is sent as the caller's string; its format is not checked here.
        send("recharge/add", callback, "recharge", recharge, "storeId", storeId, "customerId", customerId);
    }

    public void modifyRecharge(String recharge, String storeId, String customerId, HttpCallback callback) {
        // Same fields as addRecharge, under the modify path.
        send("recharge/modify", callback, "recharge", recharge, "storeId", storeId, "customerId", customerId);
    }

    public void getMyWallet(String customerId, HttpCallback callback) {
        // The wallet belongs to the customer the caller passes, not necessarily the session's.
        send("wallet", callback, "customerId", customerId);
    }

    // ---- application form

    public void submitApplyInfo(String name, String sex, String merchantId, String idNumber, String phoneNumber,
                                String email, String province, String city, String county, String provinceCode,
                                String cityCode, String countryCode, String bankAccount, String bankName,
                                String address, String account, String identityCardStr, double longitude,
                                double latitude, String guideCode, int applyType, int applyStep, HttpCallback callback) {
        // Twenty-two fields plus the session's customer id. longitude and latitude go through
        // String.valueOf, e.g. 120.5 becomes "120.5", and applyType and applyStep are sent as
        // decimal text.
        send("apply/submit", callback, "customerId", AppSession.getCustomerId(), "name", name, "sex", sex,
                "merchantId", merchantId, "idNumber", idNumber, "phoneNumber", phoneNumber, "email", email,
                "province", province, "city", city, "county", county, "provinceCode", provinceCode, "cityCode", cityCode,
                "countryCode", countryCode, "bankAccount", bankAccount, "bankName", bankName, "address", address,
                "account", account, "identityCardStr", identityCardStr, "longitude", longitude, "latitude", latitude,
                "guideCode", guideCode, "applyType", applyType, "applyStep", applyStep);
    }

    /** Sends the picture Base64-encoded in the field "image". */
    public void uploadImage(byte[] image, String fileName, JsonObjectCallback callback) {
        // NO_WRAP keeps the Base64 text on one line with no newline characters in the form value;
        // a null image is sent as an empty field.
        HttpClient.post(AppSession.getContext(), url("upload/image"),
                form("customerId", AppSession.getCustomerId(), "fileName", fileName,
                        "image", image == null ? "" : Base64.encodeToString(image, Base64.NO_WRAP)), callback);
    }

    /**
     * keysAndValues must alternate key and value; the callback gets whatever HttpClient delivers
     * for this post.
     */
    private void send(String path, HttpCallback callback, Object... keysAndValues) {
        HttpClient.post(AppSession.getContext(), url(path), form(keysAndValues), callback);
    }

    private static String url(String path) {
        // getBaseUrl has already dropped one trailing "/", so a base of "B/" and the path "wallet"
        // give "B/api/wallet".
        return AppSession.getBaseUrl() + "/api/" + path;
    }

    private static Map<String, String> form(Object... keysAndValues) {
        Map<String, String> form = new HashMap<>();
        // Steps by two: index i is the key and i + 1 its value. An odd count throws
        // ArrayIndexOutOfBoundsException at the last key, and a key that is not a String throws
        // ClassCastException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            // In a HashMap a key given twice keeps its last value, and the order of fields is not
            // kept.
            form.put((String) keysAndValues[i], value == null ? "" : String.valueOf(value));
        }
        return form;
    }
}
