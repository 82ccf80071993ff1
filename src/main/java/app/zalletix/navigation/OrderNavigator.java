/*
 * Starts the app's screens from any caller, mostly through the private start helper, which adds
 * FLAG_ACTIVITY_NEW_TASK when the caller is not an Activity. Each opening method builds an
 * explicit Intent for one screen, puts its arguments as extras under fixed keys, and starts it.
 * The login path instead parses the server's answer into a UserBean, stores it in AppSession,
 * remembers the phone in AddressStore and replaces the task with the main screen. The class keeps
 * no state and is used only through its static methods.
 */
package app.zalletix.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.u1city.androidframe.utils.json.JsonUtils;

import org.json.JSONObject;

import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.model.javabean.UserBean;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.utils.AddressStore;
import app.zalletix.view.H5.U1CityWebViewActivity;
import app.zalletix.view.MainActivity;
import app.zalletix.view.catering.CateringScanActivity;
import app.zalletix.view.customer.MemberCodeActivity;
import app.zalletix.view.customer.SuperVipActivity;
import app.zalletix.view.cutprice.MyCutPriceActivity;
import app.zalletix.view.distribution.BlackCardInviteActivity;
import app.zalletix.view.distribution.GuiderRecruitInviteActivity;
import app.zalletix.view.distribution.InviteRewardActivity;
import app.zalletix.view.distribution.ShopkeeperRecruitActivity;
import app.zalletix.view.distribution.downloaddgapp.DownloadDgActivity;
import app.zalletix.view.homepage.storehotnews.NewsDetailActivity;
import app.zalletix.view.integral.IntegralAmountExchangeDetailActivity;
import app.zalletix.view.login.BindGuiderActivity;
import app.zalletix.view.order.OrderConfirmActivity;
import app.zalletix.view.order.OrderDetailActivity;
import app.zalletix.view.order.orderList.OrdersListActivity;
import app.zalletix.view.productDetail.ProductDetailActivity;
import app.zalletix.view.store.StoreHomeActivity;
import app.zalletix.view.storeService.mycard.MyCardActivity;

/**
 * Opens the app's screens from anywhere (not only order screens). Each method starts its screen with
 * the values it is given as extras under the parameter's name.
 */
public final class OrderNavigator {

    /**
     * Private, so the class is never instantiated.
     */
    private OrderNavigator() {
    }

    /**
     * Opens the order list on the given tab (extra EXTRA_ORDER_TAB_ID, as MeFragment opens it); the
     * recharge page opens it when a payment fails. The order list takes only the tab: the three
     * trailing arguments are not used (the one caller passes null for them).
     */
    public static void navigate(Activity activity, int orderTab, String orderId, String orderNo, String tid) {
        Intent intent = new Intent(activity, OrdersListActivity.class);
        intent.putExtra("EXTRA_ORDER_TAB_ID", orderTab);
        start(activity, intent);
    }

    /**
     * After a login: the member of the server's answer (its Result; the phone typed in when it has
     * none) becomes the session's, the phone is remembered for the login form, and the app goes on to
     * its main screen. countryCode and code (the SMS code) are those of the login.
     */
    public static void startAfterLogin(Activity activity, JSONObject response, String phone, String countryCode,
                                       String code) {
        // userOf gives null when there is no response, no Result, or a Result that does not parse;
        // the session then keeps its previous member, but the phone is still stored and the main
        // screen still opens.
        UserBean user = userOf(response, phone);
        if (user != null) {
            AppSession.saveUser(user);
        }
        AddressStore.setMobile(phone);
        startMain(activity);
    }

    /** The member's Result of a login answer, with the phone typed in when it has none; null when unreadable. */
    public static UserBean userOf(JSONObject response, String phone) {
        // opt returns null for a missing key instead of throwing, so an answer without Result
        // gives null here.
        Object result = response == null ? null : response.opt("Result");
        // The Result value is turned back into JSON text and parsed into a UserBean by the
        // framework's JsonUtils.
        UserBean user = result == null ? null : JsonUtils.getInstance().fromJson(result.toString(), UserBean.class);
        // Example: a Result whose mobile is empty gives a user with the typed phone as mobile; a
        // non-empty mobile from the server is kept.
        if (user != null && TextUtils.isEmpty(user.getMobile())) {
            user.setMobile(phone);
        }
        return user;
    }

    /** The main screen on top of a fresh task; the calling screen closes. */
    public static void startMain(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the back stack, so back from the main screen
        // cannot return to the login screens; CLEAR_TASK needs NEW_TASK to take effect.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /** A member without a guider binds one (extra "code": the SMS code of the login). */
    public static void startBindGuider(Activity activity, String code) {
        Intent intent = new Intent(activity, BindGuiderActivity.class);
        intent.putExtra("code", code);
        start(activity, intent);
    }

    public static void openMyCutPrice(Activity activity) {
        start(activity, new Intent(activity, MyCutPriceActivity.class));
    }

    /** query: the gift order's parameters, e.g. guideId=..&storeId=..&isGiftOrder=1. */
    public static void startGiftOrder(Activity activity, String query) {
        Intent intent = new Intent(activity, OrderConfirmActivity.class);
        intent.putExtra("query", query);
        start(activity, intent);
    }

    /**
     * Takes a Context rather than an Activity, so it also works from a non-Activity caller; start
     * adds NEW_TASK then.
     */
    public static void openMemberCode(Context context) {
        start(context, new Intent(context, MemberCodeActivity.class));
    }

    public static void openSuperVip(Activity activity) {
        start(activity, new Intent(activity, SuperVipActivity.class));
    }

    public static void openMyCard(Activity activity) {
        start(activity, new Intent(activity, MyCardActivity.class));
    }

    public static void openShopkeeperRecruit(Activity activity) {
        start(activity, new Intent(activity, ShopkeeperRecruitActivity.class));
    }

    public static void openBlackCardInvite(Activity activity, String storeId) {
        Intent intent = new Intent(activity, BlackCardInviteActivity.class);
        intent.putExtra("storeId", storeId);
        start(activity, intent);
    }

    /**
     * WebPageFilterPresenter.handleIntercept opens a web goods page here with the goods id the
     * page reported.
     */
    public static void openProductDetail(Context context, String itemId) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("itemId", itemId);
        start(context, intent);
    }

    /** The order for a gift coupon exchanged by points, with the chosen SKU ("0" for none). */
    public static void openIntegralExchange(Activity activity, String couponId, String skuId) {
        // Gift orders and point exchanges both open OrderConfirmActivity and differ only by their
        // extras: query here against couponId and skuId.
        Intent intent = new Intent(activity, OrderConfirmActivity.class);
        intent.putExtra("couponId", couponId);
        intent.putExtra("skuId", skuId);
        start(activity, intent);
    }

    /** The points+money item's detail page (the points home's points+money list). */
    public static void openPointsItemDetail(Activity activity, String itemId, String pointsExchaneId) {
        Intent intent = new Intent(activity, IntegralAmountExchangeDetailActivity.class);
        // The keys are the detail activity's own constants, so the two sides stay in step when a
        // key changes there.
        intent.putExtra(IntegralAmountExchangeDetailActivity.ITEM_ID_EXTRA, itemId);
        intent.putExtra(IntegralAmountExchangeDetailActivity.POINT_EXCHANGE_ID_EXTRA, pointsExchaneId);
        start(activity, intent);
    }

    /** The order an exchange made (extra "orderBean"). */
    public static void open(Activity activity, OrderBean orderBean) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        // putExtra accepts an object only as Serializable or Parcelable, so OrderBean has to stay
        // one of them.
        intent.putExtra("orderBean", orderBean);
        start(activity, intent);
    }

    public static void startCateringScan(Context context, String storeId, String storeName, String storeNo,
                                         String isOpenTableManage) {
        Intent intent = new Intent(context, CateringScanActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("storeName", storeName);
        intent.putExtra("storeNo", storeNo);
        // isOpenTableManage is passed on as the string it came in, not as a boolean.
        intent.putExtra("isOpenTableManage", isOpenTableManage);
        start(context, intent);
    }

    public static void startStoreHome(Context context) {
        start(context, new Intent(context, StoreHomeActivity.class));
    }

    /** Opens the address in the in-app web page; the page gives its title. */
    public static void openWebPage(Context context, String url) {
        Intent intent = new Intent(context, U1CityWebViewActivity.class);
        // Same extra key, WEB_PAGE_BEAN, that H5PageLauncher uses for this activity.
        intent.putExtra("WEB_PAGE_BEAN", new WebPageBean(url, null));
        start(context, intent);
    }

    public static void startNewsDetail(Context context, String itemWikipediaId) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("itemWikipediaId", itemWikipediaId);
        start(context, intent);
    }

    public static void openInviteRewardPage(Context context) {
        start(context, new Intent(context, InviteRewardActivity.class));
    }

    /**
     * The shopkeeper's detail pages live in the guider app: opens the page to download it, with the tip
     * for the detail asked for (floating_layer_type 0 none, 1 withdraw, 2 commission, 3 sales, 4 invites).
     */
    public static void openShopkeeperPage(Context context, int type) {
        Intent intent = new Intent(context, DownloadDgActivity.class);
        intent.putExtra("floating_layer_type", type);
        start(context, intent);
    }

    public static void startGuiderRecruitInvite(Context context, String guideRecruitInviteId) {
        Intent intent = new Intent(context, GuiderRecruitInviteActivity.class);
        intent.putExtra("guideRecruitInviteId", guideRecruitInviteId);
        start(context, intent);
    }

    /**
     * Android refuses to start an activity from a non-Activity Context, such as the application,
     * unless FLAG_ACTIVITY_NEW_TASK is set, so the flag is added only then; started from an
     * Activity, the screen joins the caller's task.
     */
    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
