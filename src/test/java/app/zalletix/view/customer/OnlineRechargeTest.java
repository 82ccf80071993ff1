/*
 * Each test reaches the recharge page through the same clicks a member makes, then waits until
 * both lists are filled from the server before acting. Checks read the views and, through the
 * server's state, the order that the pay button creates: its amount, status and orderId, and the
 * member's balance. PayHelper.setNextResult(0) makes the payment step report success. The test
 * that does not call it ends on the orders list with the order unpaid.
 */
package app.zalletix.view.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.zalletix.R;
import app.zalletix.model.javabean.customer.OnlineRechargeBeanNew;
import app.zalletix.sdk.pay.PayHelper;
import app.zalletix.testing.TestServer;
import app.zalletix.view.MainActivity;
import app.zalletix.view.order.orderList.OrdersListActivity;

/**
 * The recharge page (RechargeActivity hosting OnlineRechargeForZCZGFragment), opened as the app does
 * (launcher -> member centre's wallet -> 充值), against the server replacement: seed cards 100 and 500 clickable, 1000 not; pay methods 微信 ("1"), 支付宝 ("2");
 * balance 56.50.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineRechargeTest {

    @Rule
    public final TestServer server = new TestServer();

    /**
     * Set in openPage before every test. cards and payMethods are the two RecyclerViews that the
     * adapters fill.
     */
    private RechargeActivity activity;
    private RecyclerView cards;
    private RecyclerView payMethods;

    @Before
    public void openPage() {
        // Logging in first keeps MainActivity from sending the test to the login screen.
        server.logInMember();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.my_money_ll).performClick();
        Activity wallet = follow(main, MyWalletActivity.class);
        wallet.findViewById(R.id.tv_wallet_recharge).performClick();
        activity = follow(wallet, RechargeActivity.class);
        cards = activity.findViewById(R.id.activity_list_elv);
        payMethods = activity.findViewById(R.id.third_party_pay_elv);
        // Three cards and two methods are what the seed holds. Waiting for both counts means both
        // answers have been bound before any test runs.
        server.waitUntil(() -> cards.getChildCount() == 3 && payMethods.getChildCount() == 2);
    }

    @Test
    public void showsTheServersCardsInTwoColumnsAndItsPayMethods() {
        // The grid's span count of 2 shows the cards in two columns.
        assertEquals(2, ((GridLayoutManager) cards.getLayoutManager()).getSpanCount());
        assertEquals("100元", text(cards.getChildAt(0), R.id.tv_money_number));
        assertEquals("赠80元", text(cards.getChildAt(1), R.id.tv_yuan_));
        assertEquals("2027-12-31", text(cards.getChildAt(1), R.id.tv_chongzhika_enddate));
        // Only the second card has an end date. The first hides that row rather than showing it
        // empty.
        assertEquals(View.GONE, cards.getChildAt(0).findViewById(R.id.tv_chongzhika_enddate).getVisibility());
        // the first clickable card is preselected
        assertEquals(View.VISIBLE, checkIcon(0));
        assertEquals(View.INVISIBLE, checkIcon(1));
        assertEquals(View.INVISIBLE, checkIcon(2));
        assertEquals("微信", text(payMethods.getChildAt(0), R.id.pay_title_tv));
        assertEquals("支付宝", text(payMethods.getChildAt(1), R.id.pay_title_tv));
        // The first pay method starts checked, just as the first clickable card starts selected.
        assertTrue(payChecked(0));
        assertFalse(payChecked(1));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_charge_empty_view).getVisibility());
    }

    @Test
    public void anAnswerWithoutCardsShowsTheEmptyView() {
        OnlineRechargeForZCZGFragment page = (OnlineRechargeForZCZGFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.recharge_container);
        // Calls the fragment's callback directly with an answer that has a pay method but no card
        // list, as if the server had sent it.
        page.showRechargeList(new Gson().fromJson("{supportPayMethodList:[{payMethod:'1'}]}", OnlineRechargeBeanNew.class));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_charge_empty_view).getVisibility());
    }

    @Test
    public void anUnclickableCardToastsItsTipAndKeepsTheSelection() {
        // The third card is the unclickable one. Clicking it only shows its tip as a toast, and
        // the selection stays on card 0.
        cards.getChildAt(2).performClick();
        assertEquals("该充值卡已售罄", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, checkIcon(0));

        activity.findViewById(R.id.pay_btn).performClick();
        // lastOrder is null until the pay click makes the server record an order. An amount of 100
        // shows the preselected card was the one paid.
        server.waitUntil(() -> lastOrder() != null);
        assertEquals("100", lastOrder().get("rechargeAmount").getAsString());
    }

    @Test
    public void aPaidRechargeShowsItsResultFromTheServer() {
        // Makes the next payment report success, after which the result panel is filled from the
        // server.
        PayHelper.setNextResult(0);
        activity.findViewById(R.id.pay_btn).performClick();
        View result = activity.findViewById(R.id.recharge_result_ll);
        server.waitUntil(() -> result.getVisibility() == View.VISIBLE);

        assertEquals("充值成功", activity.mTitleTv.getText().toString());
        assertEquals("充值成功", text(result, R.id.result_tips_tv));
        assertEquals("充值金额：¥100", text(result, R.id.recharge_amount_tv));
        // Worked example: 56.50 seed balance + 100 paid + the 10 bonus shown below = 166.50.
        assertEquals("账户金额：¥166.50", text(result, R.id.account_balance_tv));
        assertEquals("支付方式：微信支付", text(result, R.id.pay_tips_tv));
        assertEquals("订单编号：" + lastOrder().get("orderId").getAsString(), text(result, R.id.order_no_tv));
        assertEquals("10元赠额", text(result, R.id.donate_amount_tv));
        assertEquals(View.GONE, activity.findViewById(R.id.level_cl).getVisibility());
        // Status 2 marks the order paid in the server state. The unpaid test below sees 1.
        assertEquals("2", lastOrder().get("status").getAsString());
    }

    @Test
    public void anUnpaidRechargeOpensTheOrdersAndCreditsNothing() {
        activity.findViewById(R.id.pay_btn).performClick();
        // peekNextStartedActivity looks without consuming, so getNextStartedActivity below still
        // finds the intent.
        server.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(OrdersListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, activity.findViewById(R.id.recharge_result_ll).getVisibility());
        assertEquals("1", lastOrder().get("status").getAsString());
        // The balance keeps its seed value of 56.50 because nothing was credited.
        assertEquals("56.50", member().get("balance").getAsString());
    }

    @Test
    public void theChosenCardAndMethodArePaidAndSeeRightsOpensThePrivileges() {
        cards.getChildAt(1).performClick();
        // The idle lets the card click's change of selection redraw before the icons are read. The
        // pay rows change state without it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, checkIcon(0));
        assertEquals(View.VISIBLE, checkIcon(1));
        payMethods.getChildAt(1).performClick();
        assertFalse(payChecked(0));
        assertTrue(payChecked(1));

        PayHelper.setNextResult(0);
        activity.findViewById(R.id.pay_btn).performClick();
        server.waitUntil(() -> activity.findViewById(R.id.recharge_result_ll).getVisibility() == View.VISIBLE);
        // The 500 card also grants a level, shown in level_cl. For the 100 card that block stays
        // hidden.
        assertEquals("金卡会员身份", text(activity.findViewById(R.id.level_cl), R.id.right_tv));
        assertEquals("支付方式：支付宝支付", text(activity.findViewById(R.id.recharge_result_ll), R.id.pay_tips_tv));
        assertEquals("500", lastOrder().get("rechargeAmount").getAsString());

        activity.findViewById(R.id.see_right_tv).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyPrivilegeActivity.class.getName(), started.getComponent().getClassName());
        // The privileges screen is started with no extras at all.
        assertNull(started.getExtras());
    }

    /** Opens the screen that the activity started, checking that it is the one expected. */
    private static <T extends Activity> T follow(Activity from, Class<T> to) {
        // Consumes the started intent, so each started screen can be followed only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(to, intent).setup().get();
    }

    private int checkIcon(int card) {
        return cards.getChildAt(card).findViewById(R.id.iv_item_three_check_charge).getVisibility();
    }

    private boolean payChecked(int row) {
        return ((CheckBox) payMethods.getChildAt(row).findViewById(R.id.pay_check_cb)).isChecked();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private JsonObject member() {
        return server.get().state().getAsJsonArray("members").get(0).getAsJsonObject();
    }

    private JsonObject lastOrder() {
        // Returns null while the member has no orders, so waitUntil can poll it from before the
        // pay click takes effect.
        return member().getAsJsonArray("orders").size() == 0 ? null
                : member().getAsJsonArray("orders").get(0).getAsJsonObject();
    }
}
