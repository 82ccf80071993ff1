/*
 * Runs the coupon and gift exchange detail screen against TestServer and checks views, started
 * intents, dialogs, toasts and the member's points in the server's JSON state. Each test first
 * opens the points home and shows its coupon list. The openCoupon helper taps a row and builds the
 * detail activity from the intent the home started, so the detail gets the extras the home set.
 * Tests edit the server state before or during a flow to steer the responses, and later read it
 * back to see what the exchange changed.
 */
package app.zalletix.view.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.zalletix.R;
import app.zalletix.testing.TestServer;
import app.zalletix.view.coupon.NewCouponActivity;
import app.zalletix.view.order.OrderConfirmActivity;
import app.zalletix.view.product.productList.TicketToGoodsListActivity;
import app.zalletix.view.productDetail.ProductDetailActivity;

/** The coupon/gift exchange detail, opened from the points home's coupon list. */
@RunWith(RobolectricTestRunner.class)
public class IntegralExchangeDetailTest {

    /**
     * The tests read and edit this server's JSON state, and its waitUntil waits until a condition
     * holds.
     */
    @Rule
    public final TestServer server = new TestServer();

    private IntegralParadiseActivity home;
    private IntegralExchangeProDetailActivity detail;

    /**
     * Logs the member in, opens the home and switches it to the coupon tab, then waits for three
     * rows; every test's row index from 0 to 2 depends on that count.
     */
    @Before
    public void openHome() {
        server.logInMember();
        home = Robolectric.buildActivity(IntegralParadiseActivity.class).setup().get();
        home.findViewById(R.id.integral_exchange_tv).performClick();
        server.waitUntil(() -> list().getChildCount() == 3);
    }

    @Test
    public void exchangingACouponSpendsThePointsAndOffersToShowIt() {
        // Setting isApplicableItem to "1" on the first offer before the detail loads is what makes
        // the use-limit link below start the goods list.
        server.get().state().getAsJsonArray("couponOffers").get(0).getAsJsonObject().addProperty("isApplicableItem", "1");
        openCoupon(0, "10元代金券");
        assertEquals("100积分", text(R.id.exchange_integral_num_tv));
        assertEquals("仅剩50件", text(R.id.remain_num_tv));
        detail.findViewById(R.id.use_limit_rang_tv).performClick();
        Intent goods = shadowOf(detail).getNextStartedActivity();
        assertEquals(TicketToGoodsListActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("701", goods.getStringExtra("recordId"));

        // A copy of the first offer with another couponId is added now, so the home list reloaded
        // after the exchange grows from three rows to four, which is how the test sees that
        // reload.
        JsonArray offers = server.get().state().getAsJsonArray("couponOffers");
        JsonObject newOffer = offers.get(0).getAsJsonObject().deepCopy();
        newOffer.addProperty("couponId", "899");
        offers.add(newOffer);
        // The exchange asks for confirmation first, and only its positive button sends the
        // request.
        detail.findViewById(R.id.exchange_tv).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Only the result dialog has the coupon number view, so once it appears the exchange
        // answer has arrived.
        server.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.coupon_no_tv) != null);
        // the exchange's refresh event reloads the points home's list
        server.waitUntil(() -> list().getChildCount() == 4);

        MaterialDialog result = (MaterialDialog) ShadowDialog.getLatestDialog();
        JsonObject member = member();
        // The starting total is 1280, as the home test shows; 1280 minus the coupon's 100 points
        // gives 1180.
        assertEquals(1180, member.get("points").getAsInt());
        // The first entry of exchangeRecords holds the code the dialog must show.
        String code = member.getAsJsonArray("exchangeRecords").get(0).getAsJsonObject().get("exchageCode").getAsString();
        assertEquals("券号：" + code, ((TextView) result.findViewById(R.id.coupon_no_tv)).getText().toString());
        // Confirming the result dialog opens the coupon list screen.
        result.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(NewCouponActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tooFewPointsDisableTheExchangeOrGetTheServersRefusal() {
        // This offer costs more than the member has, so the button is disabled with the shortage
        // text before any request is sent.
        openCoupon(2, "100元代金券");
        assertEquals("积分不足", text(R.id.exchange_tv));
        assertFalse(detail.findViewById(R.id.exchange_tv).isEnabled());

        openCoupon(0, "10元代金券");
        member().addProperty("points", 50); // spent elsewhere after the page loaded
        // The page still shows the old balance, so the tap sends the request, and the server's
        // refusal comes back as a toast.
        detail.findViewById(R.id.exchange_tv).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        server.waitUntil(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the balance in server state is still 50.
        assertEquals(50, member().get("points").getAsInt());
    }

    @Test
    public void aGiftSentByExpressGoesToTheExchangeOrderOnceItsStockIsKnown() {
        openCoupon(1, "香薰蜡烛礼品券");
        // Reads the private skuInfo field by reflection and waits until it is set, because the
        // order intent below carries the sku id.
        server.waitUntil(() -> ReflectionHelpers.getField(detail, "skuInfo") != null);

        detail.findViewById(R.id.exchange_tv).performClick();
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), order.getComponent().getClassName());
        // Both ids come from the gift offer in server state, so the order screen receives the
        // coupon and its sku.
        assertEquals("802", order.getStringExtra("couponId"));
        assertEquals("0", order.getStringExtra("skuId"));

        // For a gift, the use-limit link opens the product page of its item, not the goods list.
        detail.findViewById(R.id.use_limit_rang_tv).performClick();
        Intent product = shadowOf(detail).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("903", product.getStringExtra("itemId"));
    }

    @Test
    public void tapsBeforeTheCouponDetailHasLoadedDoNothing() {
        // The row is tapped while the offer still exists, and the offer is removed before the
        // detail is built, so the detail's load ends in the not-found toast.
        list().getChildAt(0).performClick();
        server.get().state().getAsJsonArray("couponOffers").remove(0); // withdrawn meanwhile
        detail = Robolectric.buildActivity(IntegralExchangeProDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        server.waitUntil(() -> "优惠券不存在".equals(ShadowToast.getTextOfLatestToast()));
        // With no coupon data loaded, neither link may start anything.
        detail.findViewById(R.id.use_limit_rang_tv).performClick();
        detail.findViewById(R.id.exchange_tv).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /**
     * Waits for the expected title and for a non-empty points text, so the assertions run on a
     * filled page and not on the layout's defaults.
     */
    private void openCoupon(int row, String title) {
        list().getChildAt(row).performClick();
        detail = Robolectric.buildActivity(IntegralExchangeProDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        server.waitUntil(() -> title.equals(text(R.id.title_tv)) && text(R.id.exchange_integral_num_tv).length() > 0);
    }

    /**
     * The coupon list is the home's second fragment, and its RecyclerView field is read directly.
     */
    private RecyclerView list() {
        return ((IntegralParadiseFragment) home.getSupportFragmentManager().getFragments().get(1)).mRecyclerView;
    }

    /**
     * The tests treat the first member in server state as the logged-in one.
     */
    private JsonObject member() {
        return server.get().state().getAsJsonArray("members").get(0).getAsJsonObject();
    }

    private String text(int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }
}
