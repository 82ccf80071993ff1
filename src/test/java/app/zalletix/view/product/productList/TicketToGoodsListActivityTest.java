/*
 * Drives TicketToGoodsListActivity under Robolectric against the TestServer rule, and checks which
 * goods rows show as brands are picked in the end-side filter drawer. The host draws no frames, so
 * the helpers measure, lay out and draw the window by hand and advance the main looper in 100 ms
 * steps before reading any view. Each wait hands server.waitUntil a condition over what is on
 * screen, such as the number of visible goods rows or an open drawer with brand cells. Every test
 * first opens the activity and waits for its five rows; openFilter must run before brandCell,
 * which only finds brands laid out in the drawer's grid.
 */
package app.zalletix.view.product.productList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.zalletix.R;
import app.zalletix.model.javabean.productList.GoodsAllBrandBean;
import app.zalletix.testing.TestServer;

@RunWith(RobolectricTestRunner.class)
public class TicketToGoodsListActivityTest {

    /**
     * Its state() holds the brands the activity is served; the paging test adds to it before the
     * activity starts, so the first brand request already sees them.
     */
    @Rule
    public final TestServer server = new TestServer();

    private TicketToGoodsListActivity activity;

    /** Opens the list as the coupon detail does for coupon 701 (its own goods) and waits for them. */
    private void openCouponGoods(int expectedRows) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TicketToGoodsListActivity.class);
        intent.putExtra("secondTitle", "10元代金券");
        intent.putExtra("recordId", "701");
        intent.putExtra("isApplicableItem", "1");
        intent.putExtra("useCouponTerminal", 2);
        intent.putExtra("ticketDetail", "ticketDetail");
        intent.putExtra("type", 1);
        // setup() takes the activity up to resumed, but the goods rows only show later, hence the
        // wait that follows.
        activity = Robolectric.buildActivity(TicketToGoodsListActivity.class, intent).setup().get();
        waitForGoods(expectedRows);
    }

    private void waitForGoods(int rows) {
        // Counts rows laid out on the 480 x 800 screen, not the adapter's data, so an expected
        // count must fit on that screen.
        server.waitUntil(() -> goodsTitles().size() == rows);
    }

    /** Lets the drawer slide and the rows' change animations end, as frames would. */
    private void settle() {
        // Four steps of 100 ms give 400 ms of main-looper time; laying out after each lets work
        // that waits on layout or drawing move on.
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            layOut();
        }
    }

    /** Lays the screen out at 480 x 800 and draws it (the host draws no frames by itself). */
    private void layOut() {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        root.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
    }

    private List<String> goodsTitles() {
        // Laying out first lets the RecyclerView create children for data it was given since the
        // last pass.
        layOut();
        RecyclerView list = activity.findViewById(R.id.goods_list_rv);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.item_goods_list_title_tv);
            // Children without the title view, such as a load-more footer or the empty view, are
            // not counted.
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    private RecyclerView brandGrid() {
        return activity.findViewById(R.id.goods_category_drawer_brands_rv);
    }

    private DrawerLayout drawer() {
        return activity.findViewById(R.id.goods_list_drawer_layout);
    }

    private void openFilter() {
        activity.findViewById(R.id.goods_list_filter_tv).performClick();
        // Both must hold: the drawer is open and its brand grid has cells. Settle runs inside the
        // condition, so each check moves time on.
        server.waitUntil(() -> {
            settle();
            return drawer().isDrawerOpen(GravityCompat.END) && brandGrid().getChildCount() > 0;
        });
    }

    private View brandCell(String name) {
        RecyclerView grid = brandGrid();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView label = grid.getChildAt(i).findViewById(R.id.item_goods_drawer_layout_tv);
            // getText gives a CharSequence, hence contentEquals rather than equals.
            if (label != null && name.contentEquals(label.getText())) {
                return grid.getChildAt(i);
            }
        }
        // A missing brand fails the test with its name instead of giving null.
        throw new AssertionError("no brand " + name);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void pickedBrandsFilterTheCouponGoods() {
        openCouponGoods(5);
        assertEquals("10元代金券", ((TextView) activity.findViewById(R.id.goods_list_second_title_tv)).getText().toString());

        openFilter();
        brandCell("暖居").performClick();
        brandCell("行者").performClick();
        // Lets the check icons update before the one for 暖居 is read.
        settle();
        assertEquals(View.VISIBLE, brandCell("暖居").findViewById(R.id.item_goods_drawer_layout_select_iv).getVisibility());
        click(R.id.goods_category_drawer_confirm_tv);

        waitForGoods(4);
        // Picking 暖居 and 行者 keeps four of the five goods, in this order.
        assertEquals(Arrays.asList("保温杯", "帆布袋", "陶瓷马克杯", "双肩背包"), goodsTitles());
        settle();
        // Confirm also closes the drawer; settle gives its slide time to end.
        assertFalse(drawer().isDrawerOpen(GravityCompat.END));
    }

    @Test
    public void resetAndAllBrandsListEveryGoodAgain() {
        openCouponGoods(5);
        openFilter();
        brandCell("木语").performClick();
        click(R.id.goods_category_drawer_confirm_tv);
        waitForGoods(1);

        // reset clears the checks; the following confirm asks for every brand
        openFilter();
        click(R.id.goods_category_drawer_reset_tv);
        settle();
        assertEquals(View.GONE, brandCell("木语").findViewById(R.id.item_goods_drawer_layout_select_iv).getVisibility());
        click(R.id.goods_category_drawer_confirm_tv);
        waitForGoods(5);

        // "all brands" confirms at once, without the brand checked before
        openFilter();
        brandCell("行者").performClick();
        click(R.id.goods_category_drawer_confirm_tv);
        waitForGoods(2);
        openFilter();
        click(R.id.goods_category_drawer_all_brands_tv);
        waitForGoods(5);
    }

    @Test
    public void brandPagesOf21ShowEachBrandOncePast42() {
        // Adds 45 brands, b6 to b50; with the brands the state already holds, the grid must reach
        // the 50 asserted below.
        for (int i = 6; i <= 50; i++) {
            JsonObject brand = new JsonObject();
            brand.addProperty("brandId", "b" + i);
            brand.addProperty("brandName", "品牌" + i);
            brand.addProperty("brandLogo", "");
            server.get().state().getAsJsonArray("brands").add(brand);
        }
        openCouponGoods(5);
        openFilter();
        RecyclerView grid = brandGrid();
        BaseQuickAdapter<?, ?> brands = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        // The first page alone must fall short of all 50, so the loop below has pages left to
        // fetch.
        assertTrue(brands.getData().size() < 50);

        for (int page = 2; page <= 3; page++) {
            // The last position is the load-more footer while pages remain; binding it makes the
            // adapter ask for the next page, and settle runs that posted request and lays out what
            // arrives.
            grid.scrollToPosition(brands.getItemCount() - 1);
            settle();
        }

        assertEquals(50, brands.getData().size());
        HashSet<String> ids = new HashSet<>();
        for (Object brand : brands.getData()) {
            ids.add(((GoodsAllBrandBean) brand).getBrandId());
        }
        // Fifty distinct ids in a list of 50 means no page added a brand twice; b50 shows the last
        // page arrived.
        assertEquals(50, ids.size());
        assertTrue(ids.contains("b50"));
    }
}
