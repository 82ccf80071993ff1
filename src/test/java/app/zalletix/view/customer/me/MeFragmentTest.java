/*
 * Tests the member centre tab inside MainActivity against the stub server. Each test edits the
 * seed member's JSON in the live state, through member() for the stored member or mine() for the
 * member-centre answer, then reads views once waitUntil sees the answer bound. Login happens in
 * @Before. open() builds MainActivity and waits for the function menu to fill. Refreshes come from
 * the ACTION_REFRESH_ME broadcast or from restarting the activity. An edited user field needs
 * logInMember again, because Gson gives the session a separate UserBean.
 */
package app.zalletix.view.customer.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.u1city.androidframe.common.prefs.PreferencesUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.zalletix.R;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.testing.TestServer;
import app.zalletix.utils.AddressStore;
import app.zalletix.view.H5.U1CityWebViewActivity;
import app.zalletix.view.MainActivity;
import app.zalletix.view.coupon.NewCouponActivity;
import app.zalletix.view.customer.LevelUpGiftDialog;
import app.zalletix.view.customer.MeGetGiftDialog;
import app.zalletix.view.customer.MemberCodeActivity;
import app.zalletix.view.customer.MyInfoActivity;
import app.zalletix.view.customer.MyPrivilegeActivity;
import app.zalletix.view.customer.MyWalletActivity;
import app.zalletix.view.customer.SuperVipActivity;
import app.zalletix.view.customer.collection.MyCollectionActivity;
import app.zalletix.view.cutprice.MyCutPriceActivity;
import app.zalletix.view.distribution.BlackCardInviteActivity;
import app.zalletix.view.distribution.ShopkeeperRecruitActivity;
import app.zalletix.view.distribution.shopkeeperhome.ShopKeeperHomeActivity;
import app.zalletix.view.evaluate.EvaluatsCenterActivity;
import app.zalletix.view.group.GroupOnListActivity;
import app.zalletix.view.integral.IntegralParadiseActivity;
import app.zalletix.view.message.SystemMsgActivity;
import app.zalletix.view.offlineActivities.MyOfflLineActivitiesListActivity;
import app.zalletix.view.order.OrderConfirmActivity;
import app.zalletix.view.order.orderList.OrdersListActivity;
import app.zalletix.view.order.refundOrder.RefundListActivity;
import app.zalletix.view.settings.SettingActivity;
import app.zalletix.view.storeService.MyServiceActivity;
import app.zalletix.view.storeService.mycard.MyCardActivity;
import moncity.umengcenter.share.ShareInfo;
import moncity.umengcenter.share.view.ShareDialog;

/**
 * The member centre tab as the launcher shows it, against the server replacement (seed member 林晓:
 * level 2 银卡会员, 1280 points, 1 unused coupon, balance 56.50, 1 order to pay, 2 on the way).
 */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    @Rule
    public final TestServer server = new TestServer();

    /**
     * Null until open() or a test builds MainActivity.
     */
    private MainActivity main;

    @Before
    public void logIn() {
        server.logInMember();
    }

    private void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A filled menu shows the member answer has arrived and been bound. Reading views earlier
        // would find layout defaults.
        server.waitUntil(() -> menu().getChildCount() > 0);
    }

    @Test
    public void showsTheMemberTheServerGives() {
        // These edits go into the server's mine object before open, so the first answer already
        // carries a bought card count of 2 and one ad.
        mine().addProperty("isHasBuyCard", "1");
        mine().addProperty("cardNum", "2");
        JsonArray ads = new JsonArray();
        JsonObject ad = new JsonObject();
        ad.addProperty("title", "夏季新品");
        ads.add(ad);
        mine().add("homeDataList", ads);
        open();

        assertEquals("林晓", text(R.id.tv_black_card_user_name));
        assertEquals("银卡会员", text(R.id.tv_normal_member));
        assertEquals("1280", text(R.id.my_integral_num_tv));
        assertEquals("1", text(R.id.my_coupon_num_tv));
        assertEquals("56.50元", text(R.id.my_money_num_tv));
        assertEquals("2", text(R.id.my_card_num_tv));
        assertEquals("1", text(R.id.tv_payment_num));
        assertEquals("2", text(R.id.tv_delivery_num));
        // The seed holds no orders waiting to be sent, and that badge is hidden.
        assertEquals(View.GONE, view(R.id.tv_waiting_send_num).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.iv_black_card_unread).getVisibility());
        assertEquals("进入店主主页", text(R.id.tv_shopkeeper_invite));
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < menu().getChildCount(); i++) {
            entries.add(((TextView) menu().getChildAt(i).findViewById(R.id.tv_function_name)).getText().toString());
        }
        // Seven entries here. eachEntryStartsItsScreen sets an equity URL and sees eight, the
        // extra one opening a web page.
        assertEquals("[我的服务, 我的拼团, 我的砍价, 我的活动, 我的收藏, 我的等级, 售后服务]", entries.toString());
        assertEquals("2", ((TextView) menu().getChildAt(0).findViewById(R.id.tv_function_unread)).getText().toString());
        RecyclerView adList = (RecyclerView) view(R.id.ad_recyclerview);
        assertEquals(1, adList.getChildCount());
        assertEquals("夏季新品", ((TextView) adList.getChildAt(0).findViewById(R.id.tv_home_ad_title)).getText().toString());
    }

    @Test
    public void withoutNetworkItToastsAndShowsTheCachedMember() {
        open();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the activity shows a toast and still shows the member from the
        // earlier open, so name and points appear without a server answer.
        shadowOf(cm).setActiveNetworkInfo(null);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(main.getString(R.string.toast_no_net), ShadowToast.getTextOfLatestToast());
        assertEquals("林晓", text(R.id.tv_black_card_user_name));
        assertEquals("1280", text(R.id.my_integral_num_tv));
    }

    @Test
    public void aRefreshBroadcastOrComingBackToTheTabReloadsTheMember() {
        ActivityController<MainActivity> host = Robolectric.buildActivity(MainActivity.class).setup();
        main = host.get();
        // Waiting for the first answer before changing points keeps the first request from already
        // seeing 900.
        server.waitUntil(() -> "1280".equals(text(R.id.my_integral_num_tv)));
        member().addProperty("points", 900);
        main.sendBroadcast(new Intent("ACTION_REFRESH_ME"));
        server.waitUntil(() -> "900".equals(text(R.id.my_integral_num_tv)));

        member().addProperty("points", 700);
        mine().add("homeDataList", JsonNull.INSTANCE); // an answer without home data
        // Walking the controller through pause, stop, restart, start and resume replays leaving
        // the activity and coming back, which reloads the member.
        host.pause().stop().restart().start().resume();
        server.waitUntil(() -> "700".equals(text(R.id.my_integral_num_tv)));
    }

    @Test
    public void aHigherLevelShowsItsGifts() {
        // Storing level 1 as the last seen makes the seed's level 2 count as a rise. Once the gift
        // dialog shows, the stored value is 2.
        PreferencesUtils.putInt(RuntimeEnvironment.getApplication(), "currentMemberLevel", 1);
        open();
        server.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof LevelUpGiftDialog);

        Dialog gifts = ShadowDialog.getLatestDialog();
        assertEquals("V2", ((TextView) gifts.findViewById(R.id.tv_level_up_level)).getText().toString());
        assertEquals("银卡礼包", ((TextView) gifts.findViewById(R.id.tv_gift_package_name)).getText().toString());
        assertEquals(2, PreferencesUtils.getInt(main, "currentMemberLevel", 0));
    }

    @Test
    public void theSuperMembersGiftShowsOnceThenWaitsBehindTheFloatingButton() {
        // A super member with a gift order and tips gets the gift dialog on the first answer.
        mine().addProperty("isSVIP", "1");
        mine().addProperty("svipOrderId", "S100");
        mine().addProperty("svipGiftTips", "超级会员礼包待领取");
        open();

        Dialog gift = ShadowDialog.getLatestDialog();
        assertTrue(gift instanceof MeGetGiftDialog && gift.isShowing());
        assertEquals("超级会员礼包待领取", ((TextView) gift.findViewById(R.id.tv_gift_tips)).getText().toString());
        // Once shown, AddressStore reports the dialog should not show again, and the refresh below
        // leaves it closed.
        assertFalse(AddressStore.shouldShowGiftDialog());
        gift.findViewById(R.id.iv_gift_close).performClick();
        // The idle lets the close click run its posted work before the floating button is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, view(R.id.get_gift_xuan_fu_iv).getVisibility());

        member().addProperty("points", 1300);
        main.sendBroadcast(new Intent("ACTION_REFRESH_ME"));
        server.waitUntil(() -> text(R.id.my_integral_num_tv).equals("1300"));
        assertFalse(gift.isShowing());
        assertEquals(View.VISIBLE, view(R.id.get_gift_xuan_fu_iv).getVisibility());

        view(R.id.get_gift_xuan_fu_iv).performClick();
        // The floating button reopens the same dialog instance.
        assertTrue(gift.isShowing());
        gift.findViewById(R.id.tv_gift_confirm).performClick();
        Intent order = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), order.getComponent().getClassName());
        // Confirm starts order confirmation with a query naming guide 601, store 501 and
        // isGiftOrder=1.
        assertEquals("guideId=601&storeId=501&isGiftOrder=1", order.getStringExtra("query"));
    }

    @Test
    public void eachEntryStartsItsScreen() {
        mine().addProperty("equitySystemUrl", "http://equity.example/login?from=app");
        mine().addProperty("accessOtherSystemPwd", "k9");
        // the login password stays out of the link
        member().getAsJsonObject("user").addProperty("password", "s3cret");
        // Logs in again so that the session user carries the edited password.
        server.logInMember();
        open();
        // LinkedHashMap keeps insertion order, so clicks happen and are checked in the listed
        // order. Each click's intent is consumed before the next click.
        Map<Integer, Class<?>> clicks = new LinkedHashMap<>();
        clicks.put(R.id.iv_setting, SettingActivity.class);
        clicks.put(R.id.iv_black_card_code, MemberCodeActivity.class);
        clicks.put(R.id.iv_black_card_message, SystemMsgActivity.class);
        clicks.put(R.id.riv_black_card_user_image, MyInfoActivity.class);
        clicks.put(R.id.tv_normal_member, MyPrivilegeActivity.class);
        clicks.put(R.id.ll_kaitong_hk, SuperVipActivity.class);
        clicks.put(R.id.iv_check_privilege, SuperVipActivity.class);
        clicks.put(R.id.iv_super_vip_bg, SuperVipActivity.class);
        clicks.put(R.id.my_coupon_ll, NewCouponActivity.class);
        clicks.put(R.id.my_coupon_2_ll, NewCouponActivity.class);
        clicks.put(R.id.my_integral_ll, IntegralParadiseActivity.class);
        clicks.put(R.id.my_integral_2_ll, IntegralParadiseActivity.class);
        clicks.put(R.id.my_money_ll, MyWalletActivity.class);
        clicks.put(R.id.my_card_ll, MyCardActivity.class);
        clicks.put(R.id.rl_order, OrdersListActivity.class);
        clicks.put(R.id.rl_to_evaluate, EvaluatsCenterActivity.class);
        clicks.put(R.id.rl_reimbursed, RefundListActivity.class);
        clicks.put(R.id.ll_shopkeeper_call_up, ShopKeeperHomeActivity.class);
        for (Map.Entry<Integer, Class<?>> click : clicks.entrySet()) {
            view(click.getKey()).performClick();
            assertEquals(click.getValue().getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        view(R.id.my_coupon_ll).performClick();
        // The first coupon entry passes CouponType 0.
        assertEquals(0, shadowOf(main).getNextStartedActivity().getIntExtra("CouponType", -1));
        // The payment, waiting-send and delivery tabs pass EXTRA_ORDER_TAB_ID 1, 2 and 3, matching
        // their position plus one.
        int[] orderTabs = {R.id.rl_payment, R.id.rl_waiting_send, R.id.rl_delivery};
        for (int i = 0; i < orderTabs.length; i++) {
            view(orderTabs[i]).performClick();
            Intent orders = shadowOf(main).getNextStartedActivity();
            assertEquals(OrdersListActivity.class.getName(), orders.getComponent().getClassName());
            assertEquals(i + 1, orders.getIntExtra("EXTRA_ORDER_TAB_ID", -1));
        }
        AddressStore.setCardCode("ZX0001");
        AddressStore.setShouldShowCardCodeDialog(true);
        // With a card code stored and the dialog flag set, the member code button shows an alert
        // whose message is that code.
        view(R.id.iv_black_card_code).performClick();
        assertEquals("ZX0001", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // a member who is not a guider is offered the recruit and black-card invite pages
        AppSession.currentUser.setGuiderId("0");
        view(R.id.ll_shopkeeper_call_up).performClick();
        assertEquals(ShopkeeperRecruitActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        view(R.id.ll_black_card_call_up).performClick();
        Intent invite = shadowOf(main).getNextStartedActivity();
        assertEquals(BlackCardInviteActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals("501", invite.getStringExtra("storeId"));
        // Puts the seed guider id back, so the menu checks below run as the guider.
        AppSession.currentUser.setGuiderId("601");

        // null marks an entry that starts no screen. The comparison below then matches null to
        // null.
        Class<?>[] menuScreens = {MyServiceActivity.class, GroupOnListActivity.class, MyCutPriceActivity.class,
                MyOfflLineActivitiesListActivity.class, MyCollectionActivity.class, U1CityWebViewActivity.class,
                MyPrivilegeActivity.class, null};
        assertEquals(menuScreens.length, menu().getChildCount());
        for (int i = 0; i < menuScreens.length; i++) {
            menu().getChildAt(i).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(menuScreens[i] == null ? null : menuScreens[i].getName(),
                    started == null ? null : started.getComponent().getClassName());
            if (menuScreens[i] == U1CityWebViewActivity.class) {
                // The equity link keeps its own query and adds the member's phone and
                // accessOtherSystemPwd, joined with '&'.
                assertEquals("http://equity.example/login?from=app&phone=13800138000&pwd=k9",
                        ((WebPageBean) started.getSerializableExtra("WEB_PAGE_BEAN")).getWebPageUrl());
            }
        }
    }

    @Test
    public void sharesTheInviteLinkOfTheMemberOrOfTheGuider() {
        mine().addProperty("isSVIP", "1");
        mine().addProperty("isOpenSVIPSend", "1");
        open();
        view(R.id.ll_share).performClick();
        // As guider 601 of store 501, the share target is the downShare page carrying guideId and
        // storeId.
        assertEquals(AppSession.getBaseUrl() + "/downShare?&guideId=601&storeId=501",
                ((ShareDialog) ShadowDialog.getLatestDialog()).getShareInfo().getTargetUrl());
        // isSVIP and isOpenSVIPSend set together make the black-card call-up visible.
        assertEquals(View.VISIBLE, view(R.id.ll_black_card_call_up).getVisibility());
        view(R.id.ll_black_card_call_up).performClick();
        ShareInfo invite = ((ShareDialog) ShadowDialog.getLatestDialog()).getShareInfo();
        assertEquals(AppSession.getBaseUrl() + "/home?tmallShopId=8&storeId=501&fromType=5&guideId=601&easyAgentId=10001",
                invite.getTargetUrl());
        assertEquals("店主邀请您加入至尊黑卡", invite.getTitle());

        // Guider id 0 switches the share to the member's own invite link, with share=1 and a
        // different easyAgentId.
        AppSession.currentUser.setGuiderId("0");
        view(R.id.ll_share).performClick();
        ShareInfo share = ((ShareDialog) ShadowDialog.getLatestDialog()).getShareInfo();
        assertEquals(AppSession.getBaseUrl() + "/downShare?share=1&easyAgentId=20001", share.getTargetUrl());
        assertEquals("重要的事只说一遍！“示例商城”会员身份限量领取啦！", share.getTitle());
    }

    @Test
    public void theStoresBlackCardIsOfferedUntilOpenedAndNeverWithoutACardName() {
        // svipName alone shows the open-black-card row. The call-up stays hidden.
        mine().addProperty("svipName", "黑卡会员");
        open();
        assertEquals(View.VISIBLE, view(R.id.ll_kaitong_hk).getVisibility());
        assertEquals(View.GONE, view(R.id.ll_black_card_call_up).getVisibility());

        // isSvipOpened is a user field, so it reaches the fragment only after logInMember saves
        // the edited user and the broadcast refreshes.
        member().getAsJsonObject("user").addProperty("isSvipOpened", "1");
        server.logInMember();
        main.sendBroadcast(new Intent("ACTION_REFRESH_ME"));
        server.waitUntil(() -> view(R.id.ll_kaitong_hk).getVisibility() == View.GONE);

        member().getAsJsonObject("user").addProperty("isSvipOpened", "0");
        member().getAsJsonObject("user").addProperty("cardName", "");
        mine().addProperty("isSVIP", "1");
        mine().addProperty("isOpenSVIPSend", "1");
        server.logInMember();
        main.sendBroadcast(new Intent("ACTION_REFRESH_ME"));
        // Waiting on iv_check_privilege confirms the refresh was bound. With an empty cardName,
        // neither the open row nor the call-up shows, even with black-card sending on.
        server.waitUntil(() -> view(R.id.iv_check_privilege).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(R.id.ll_kaitong_hk).getVisibility());
        assertEquals(View.GONE, view(R.id.ll_black_card_call_up).getVisibility());
    }

    @Test
    public void theWalletShowsTheBalanceAndPaidRechargesFromTheServer() {
        JsonObject paid = new JsonObject();
        paid.addProperty("orderId", "R1");
        paid.addProperty("rechargeAmount", "100");
        paid.addProperty("status", "2");
        paid.addProperty("created", "2025-05-01 10:00:00");
        // The paid order is appended before open, so the wallet's recharge list holds exactly this
        // one entry.
        member().getAsJsonArray("orders").add(paid);
        open();
        view(R.id.my_money_ll).performClick();

        // Builds the wallet from the intent the click started, because Robolectric does not launch
        // it.
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView recharges = wallet.findViewById(R.id.rv_wallet_recharge);
        server.waitUntil(() -> recharges.getChildCount() == 1);
        assertEquals("¥56.50", ((TextView) wallet.findViewById(R.id.tv_wallet_balance)).getText().toString());
        assertEquals("充值 ¥100", ((TextView) recharges.getChildAt(0).findViewById(R.id.tv_recharge_amount)).getText().toString());
    }

    private JsonObject member() {
        // Returns the live server state, so edits here change what later requests answer.
        return server.get().state().getAsJsonArray("members").get(0).getAsJsonObject();
    }

    private JsonObject mine() {
        return member().getAsJsonObject("mine");
    }

    private RecyclerView menu() {
        return main == null ? null : (RecyclerView) view(R.id.funtion_recyclerview);
    }

    private View view(int id) {
        return main.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }
}
