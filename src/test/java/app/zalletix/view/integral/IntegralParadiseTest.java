/*
 * Tests the points home screen: its header total and task rewards, its two list fragments, the
 * links to other screens, sharing, paging driven by scrolling and the reload after exchange
 * events. Fragment 0 holds the points+money items and fragment 1 the coupon offers, and the coupon
 * tab switches which one is shown. Paging is started by scrolling the ListeningScrollView to its
 * bottom. A refresh is started by posting IntegralExchangeEvent on the default EventBus, and after
 * it the coupon list starts again from its first page. Every test logs the member in before the
 * home is built.
 */
package app.zalletix.view.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.zalletix.R;
import app.zalletix.view.H5.U1CityWebViewActivity;
import app.zalletix.view.evaluate.EvaluatsCenterActivity;
import moncity.umengcenter.share.view.ShareDialog;
import app.zalletix.model.event.IntegralExchangeEvent;
import app.zalletix.model.javabean.integral.IntegralExchangePageBean;
import app.zalletix.view.widgets.ListeningScrollView;
import app.zalletix.testing.TestServer;

@RunWith(RobolectricTestRunner.class)
public class IntegralParadiseTest {

    @Rule
    public final TestServer server = new TestServer();

    private IntegralParadiseActivity home;

    @Before
    public void logIn() {
        server.logInMember();
    }

    private void openHome() {
        home = Robolectric.buildActivity(IntegralParadiseActivity.class).setup().get();
    }

    @Test
    public void homeShowsThePointsAndListsAndEachLinkStartsItsScreen() {
        openHome();
        // Waits until the member's total has loaded and both lists are filled: two points+money
        // items and three coupon offers.
        server.waitUntil(() -> "1280".equals(text(R.id.total_point)) && rows(0) == 2 && rows(1) == 3);
        assertEquals("+5", text(R.id.signPointNum));
        assertEquals("+10", text(R.id.evaluatePointNum));
        assertEquals("+50", text(R.id.downLoadPointNum));
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_evaluater).getVisibility());

        // a points+money item opens its detail page with the item's ids
        list(0).getChildAt(0).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(IntegralAmountExchangeDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The item id and the point exchange id both come from the first points+money item.
        assertEquals("901", detail.getStringExtra(IntegralAmountExchangeDetailActivity.ITEM_ID_EXTRA));
        assertEquals("1001", detail.getStringExtra(IntegralAmountExchangeDetailActivity.POINT_EXCHANGE_ID_EXTRA));
        // that page stops as it opens, at its LitePal query whose where clause is a blanked text
        try {
            Robolectric.buildActivity(IntegralAmountExchangeDetailActivity.class, detail).setup();
            fail("the detail page opened");
        } catch (IllegalArgumentException stop) {
            // frameOf picks the first frame inside the detail page class, so the check names the
            // page's own method where the exception surfaced.
            assertEquals("initDialogs", frameOf(stop, IntegralAmountExchangeDetailActivity.class).getMethodName());
        }

        // Switching to the coupon tab and idling lays out its rows, so the second row can be
        // tapped.
        home.findViewById(R.id.integral_exchange_tv).performClick();
        idle();
        list(1).getChildAt(1).performClick();
        Intent coupon = shadowOf(home).getNextStartedActivity();
        assertEquals(IntegralExchangeProDetailActivity.class.getName(), coupon.getComponent().getClassName());

        // The links and screens arrays line up: each tapped link must start the screen at the same
        // index.
        int[] links = {R.id.toolbar_right_tv, R.id.rl_sign, R.id.rl_evaluater, R.id.all_integral_task,
                R.id.integral_detail, R.id.exchange_record_tv};
        Class<?>[] screens = {U1CityWebViewActivity.class, SignInActivity.class, EvaluatsCenterActivity.class,
                IntegralTaskActivity.class, IntegralDetailActivity.class, IntegralRecordActivity.class};
        for (int i = 0; i < links.length; i++) {
            home.findViewById(links[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // The share link builds a download page URL from the logged-in member's ids, and only its
        // ending is compared.
        home.findViewById(R.id.rl_share).performClick();
        ShareDialog share = (ShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(share.getShareInfo().getTargetUrl().endsWith("/downShare?share=1&easyAgentId=20001&guideId=601&storeId=501"));
    }

    @Test
    public void theScrollsBottomPagesTheShownListAndARefreshStartsThePagingAgain() {
        // Nine copies with distinct couponIds bring the offers to twelve, so the first page shows
        // ten and the next page two.
        JsonArray offers = server.get().state().getAsJsonArray("couponOffers");
        for (int i = 0; i < 9; i++) {
            JsonObject offer = offers.get(0).getAsJsonObject().deepCopy();
            offer.addProperty("couponId", "9" + i);
            offers.add(offer);
        }
        openHome();
        server.waitUntil(() -> rows(1) == 10);
        home.findViewById(R.id.integral_exchange_tv).performClick();
        ListeningScrollView scroll = home.findViewById(R.id.integral_scroll_view);
        // A y far past the content stops at the bottom, which asks the shown coupon list for its
        // next page, while the other list keeps its two rows.
        scroll.scrollTo(0, 100000);
        server.waitUntil(() -> rows(1) == 12);
        assertEquals(2, rows(0));
        // Once all twelve are loaded, reaching the bottom again shows the end tip and does not
        // page further.
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, 100000);
        assertEquals(View.VISIBLE, ((View) list(1).getParent()).findViewById(R.id.end_tip_tv).getVisibility());

        // an exchange elsewhere refreshes the lists: the first page again, and the next page can load
        EventBus.getDefault().post(new IntegralExchangeEvent(true));
        server.waitUntil(() -> rows(1) == 10);
        // After the reset the bottom is reached again; twelve rows prove that paging restarted
        // from the first page.
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, 100000);
        scroll.scrollTo(0, 100);
        scroll.scrollTo(0, 100000);
        server.waitUntil(() -> rows(1) == 12);

        // a next page that comes back empty (offers withdrawn meanwhile) leaves the shown list
        EventBus.getDefault().post(new IntegralExchangeEvent(true));
        server.waitUntil(() -> rows(1) == 10);
        // Removing the two offers past ten leaves the next page request with nothing to return.
        offers.remove(11);
        offers.remove(10);
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, 100000);
        scroll.scrollTo(0, 100);
        scroll.scrollTo(0, 100000);
        // Waits until the private exchangePage bean, read by reflection, reports a total of 10,
        // which shows the empty answer was handled; the ten shown rows must remain.
        server.waitUntil(() -> ((IntegralExchangePageBean) ReflectionHelpers.getField(
                home.getSupportFragmentManager().getFragments().get(1), "exchangePage")).getTotal() == 10);
        assertEquals(10, rows(1));
    }

    @Test
    public void aRecreatedHomeShowsItsListsAndPagesTheShownOne() {
        // recreate destroys and rebuilds the activity. The new home must load both lists again,
        // and with only three offers, reaching the bottom must show the end tip at once.
        ActivityController<IntegralParadiseActivity> controller = Robolectric.buildActivity(IntegralParadiseActivity.class).setup();
        home = controller.get();
        server.waitUntil(() -> rows(1) == 3);
        home = controller.recreate().get();
        server.waitUntil(() -> rows(0) == 2 && rows(1) == 3);
        home.findViewById(R.id.integral_exchange_tv).performClick();
        ((ListeningScrollView) home.findViewById(R.id.integral_scroll_view)).scrollTo(0, 100000);
        assertEquals(View.VISIBLE, ((View) list(1).getParent()).findViewById(R.id.end_tip_tv).getVisibility());
    }

    /**
     * Returns the first stack frame whose class is the given screen, or fails with the exception
     * attached as the cause.
     */
    private static StackTraceElement frameOf(Throwable stop, Class<?> screen) {
        for (StackTraceElement frame : stop.getStackTrace()) {
            if (frame.getClassName().equals(screen.getName())) {
                return frame;
            }
        }
        throw new AssertionError("not stopped in " + screen.getSimpleName(), stop);
    }

    private RecyclerView list(int page) {
        IntegralParadiseFragment fragment = (IntegralParadiseFragment) home.getSupportFragmentManager().getFragments().get(page);
        return fragment.mRecyclerView;
    }

    /**
     * Returns -1 while the fragment's RecyclerView or its adapter is not yet set.
     */
    private int rows(int page) {
        RecyclerView list = list(page);
        return list == null || list.getAdapter() == null ? -1 : ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
