/*
 * Checks the points detail and exchange record screens, both opened from the points home, against
 * server data that the tests enlarge or make fail. Each screen has two tab fragments with their
 * own lists. The helpers find a tab's RecyclerView, count its adapter data and read the load-more
 * footer text. Paging is exercised by copying a seed entry until the first page of ten is full,
 * then scrolling to position ten to ask for the next page. A page fails when the user's customerId
 * in server state is set to "0", and the real id is put back before the retry.
 */
package app.zalletix.view.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.zalletix.R;
import app.zalletix.model.javabean.integral.IntegralDetailBean;
import app.zalletix.testing.TestServer;

/** The points detail and the exchange records, opened from the points home. */
@RunWith(RobolectricTestRunner.class)
public class IntegralListsTest {

    @Rule
    public final TestServer server = new TestServer();

    @Test
    public void pointsDetailListsEarnedAndSpentPointsWithRefreshAndPaging() {
        server.logInMember();
        // Ten copies of the first entry push the earned list past one page of ten; the counts
        // below show twelve earned entries in all.
        JsonArray details = member().getAsJsonArray("pointDetails");
        for (int i = 0; i < 10; i++) {
            details.add(details.get(0).deepCopy());
        }
        FragmentActivity page = open(R.id.integral_detail, IntegralDetailActivity.class);
        // Tab 0 lists earned points and tab 1 spent points; the single spent entry gives the
        // second count of 1.
        server.waitUntil(() -> rows(page, 0) == 10 && rows(page, 1) == 1);
        assertEquals("+5", ((TextView) list(page, 0).getChildAt(0).findViewById(R.id.detail_point_tv)).getText().toString());
        assertEquals("-50", ((TextView) list(page, 1).getChildAt(0).findViewById(R.id.detail_point_tv)).getText().toString());

        // the end of the list asks for the next page; a refused one is asked for again by a tap
        RecyclerView earned = list(page, 0);
        JsonObject user = member().getAsJsonObject("user");
        String customerId = user.get("customerId").getAsString();
        // The real id is kept so it can be restored after the refused request.
        user.addProperty("customerId", "0");
        // Position 10 is the footer after the ten loaded rows, and bringing it into view asks for
        // the next page.
        earned.scrollToPosition(10);
        server.waitUntil(() -> footer(earned).equals("加载失败，请点我重试"));
        user.addProperty("customerId", customerId);
        // With the id restored, tapping the same footer loads the two remaining rows.
        earned.getLayoutManager().findViewByPosition(10).performClick();
        server.waitUntil(() -> rows(page, 0) == 12);

        // a pull refreshes from the first page; a later page that came back empty ends the paging
        earned.scrollToPosition(0);
        // Idling lets the scroll to the top settle before the pull starts.
        idle();
        // A new point value on the first entry lets the test tell that the pull really read page
        // one again.
        details.get(0).getAsJsonObject().addProperty("pointNum", "+8");
        SmartRefreshLayout refresh = (SmartRefreshLayout) earned.getParent();
        refresh.autoRefresh();
        // Waits both for the refresh to end and for the adapter's first bean to carry the new
        // value.
        server.waitUntil(() -> !refresh.isRefreshing() && "+8".equals(
                ((IntegralDetailBean.DetailBean) ((BaseQuickAdapter) earned.getAdapter()).getData().get(0)).getPointNum()));
        // The two removals bring the earned entries back to ten, exactly one page, so the next
        // request finds nothing.
        details.remove(3);
        details.remove(3);
        earned.scrollToPosition(10);
        server.waitUntil(() -> footer(earned).equals("没有更多了"));
    }

    @Test
    public void exchangeRecordsShowBothKindsAndTheCodeIconShowsTheCode() {
        server.logInMember();
        FragmentActivity page = open(R.id.exchange_record_tv, IntegralRecordActivity.class);
        // The first tab has two coupon records and the second has one points+money record.
        server.waitUntil(() -> rows(page, 0) == 2 && rows(page, 1) == 1);
        View first = list(page, 0).getChildAt(0);
        assertEquals("券号：EX0901", ((TextView) first.findViewById(R.id.tv_integral_record_number)).getText().toString());

        // The code icon on a record opens a dialog showing that record's code.
        first.findViewById(R.id.iv_integral_record_code).performClick();
        Dialog code = ShadowDialog.getLatestDialog();
        assertTrue(code.isShowing());
        assertEquals("EX0901", ((TextView) code.findViewById(R.id.exchange_code_tv)).getText().toString());

        View money = list(page, 1).getChildAt(0);
        assertEquals(View.VISIBLE, money.findViewById(R.id.ll_integral_money_record).getVisibility());
        // A points+money record shows points and amount together in one text.
        assertEquals("积分200+￥0.00", ((TextView) money.findViewById(R.id.tv_integral_money_record_integral_num)).getText().toString());
    }

    @Test
    public void exchangeRecordsAreNotAskedForWithoutLoginOrNetwork() {
        // With no member logged in, the screen asks for nothing: its list stays empty and the
        // refresh started on open never ends.
        FragmentActivity page = Robolectric.buildActivity(IntegralRecordActivity.class).setup().get();
        idle();
        assertEquals(0, rows(page, 0));
        assertTrue(((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).isRefreshing());

        server.logInMember();
        // Clearing the active network info makes the screen see no connection.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // Dialogs shown so far are counted, so only those opened by the second screen are checked
        // below.
        int shown = ShadowDialog.getShownDialogs().size();
        page = Robolectric.buildActivity(IntegralRecordActivity.class).setup().get();
        idle();
        assertEquals("网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(page, 0));
        // the refresh and the loading dialog end
        assertFalse(((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).isRefreshing());
        assertTrue(ShadowDialog.getShownDialogs().subList(shown, ShadowDialog.getShownDialogs().size())
                .stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void aFailedNextPageOfRecordsIsAskedForAgainByATapOnTheFooter() {
        server.logInMember();
        // Same setup as the points detail paging: eleven copies of data past one page of ten, here
        // for exchange records.
        JsonArray records = member().getAsJsonArray("exchangeRecords");
        for (int i = 0; i < 10; i++) {
            records.add(records.get(0).deepCopy());
        }
        FragmentActivity page = open(R.id.exchange_record_tv, IntegralRecordActivity.class);
        server.waitUntil(() -> rows(page, 0) == 10);
        JsonObject user = member().getAsJsonObject("user");
        String customerId = user.get("customerId").getAsString();
        user.addProperty("customerId", "0"); // the server refuses the next page
        RecyclerView list = list(page, 0);
        list.scrollToPosition(10);
        server.waitUntil(() -> footer(list).equals("加载失败，请点我重试"));
        // a pull that fails as well keeps the page to ask for next
        SmartRefreshLayout pull = page.findViewById(R.id.refreshLayout);
        pull.autoRefresh();
        server.waitUntil(() -> !pull.isRefreshing());
        user.addProperty("customerId", customerId);
        // The failed page is still the one to ask for, so after the pull the footer tap brings in
        // the last two rows.
        list.getLayoutManager().findViewByPosition(10).performClick();
        server.waitUntil(() -> rows(page, 0) == 12);
    }

    /**
     * Opens the home, taps one of its links and builds the target from the intent the home
     * started, so the screen gets the extras the home sets.
     */
    private FragmentActivity open(int link, Class<? extends FragmentActivity> screen) {
        Activity home = Robolectric.buildActivity(IntegralParadiseActivity.class).setup().get();
        home.findViewById(link).performClick();
        return Robolectric.buildActivity(screen, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /**
     * The detail fragments use the recycler_view id and the record fragments use recyclerView, so
     * the id is chosen by fragment type.
     */
    private RecyclerView list(FragmentActivity page, int tab) {
        Fragment fragment = page.getSupportFragmentManager().getFragments().get(tab);
        return fragment.getView().findViewById(fragment instanceof IntegralDetailFragment
                ? R.id.recycler_view : R.id.recyclerView);
    }

    /**
     * Returns -1 while no adapter is set, so a wait on a count cannot pass before the list is
     * ready.
     */
    private int rows(FragmentActivity page, int tab) {
        BaseQuickAdapter adapter = (BaseQuickAdapter) list(page, tab).getAdapter();
        return adapter == null ? -1 : adapter.getData().size();
    }

    /**
     * The footer is the adapter's last item; findViewByPosition returns null when it is not laid
     * out, and then the empty text keeps a wait polling.
     */
    private String footer(RecyclerView list) {
        View last = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
        return last instanceof TextView ? ((TextView) last).getText().toString() : "";
    }

    private JsonObject member() {
        return server.get().state().getAsJsonArray("members").get(0).getAsJsonObject();
    }

    /**
     * Runs all work queued on the main looper, such as posted callbacks and toasts.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
