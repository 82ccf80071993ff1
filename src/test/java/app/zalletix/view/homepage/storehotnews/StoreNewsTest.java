/*
 * Robolectric tests for the store hot-news screen: tabs from the news types, one list fragment per
 * type, refresh and paging, search, a failing type load and opening an item. page finds a fragment
 * by its hotNewsType argument; list and news reach its RecyclerView and BaseQuickAdapter, and both
 * return null until that page has a view. waitForNews waits until the adapter holds an exact
 * count. search types a word and sends the editor action. The @After clears sticky events from the
 * shared default EventBus so they can't reach screens built in later tests.
 */
package app.zalletix.view.homepage.storehotnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.time.Duration;

import app.zalletix.R;
import app.zalletix.model.javabean.homepage.StoreHotNewsBean;
import app.zalletix.model.javabean.homepage.StoreHotNewsType;
import app.zalletix.testing.TestServer;
import app.zalletix.view.homepage.storehotnews.reconstruction.StoreHotNewsContract;
import app.zalletix.view.homepage.storehotnews.reconstruction.StoreHotNewsPagerAdapter;
import app.zalletix.view.homepage.storehotnews.reconstruction.StoreHotNewsPresenter;
import app.zalletix.view.homepage.storehotnews.reconstruction.StoreHotNewsReconstructionActivity;

@RunWith(RobolectricTestRunner.class)
public class StoreNewsTest {

    @Rule
    public final TestServer server = new TestServer();

    @After
    public void forgetSearches() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    private ActivityController<StoreHotNewsReconstructionActivity> open() {
        server.logInMember();
        return Robolectric.buildActivity(StoreHotNewsReconstructionActivity.class).setup();
    }

    private static Fragment page(StoreHotNewsReconstructionActivity screen, String newsTypeId) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            // A fragment without a view is skipped, so a page counts only once its views exist.
            if (newsTypeId.equals(fragment.getArguments().getString("hotNewsType")) && fragment.getView() != null) {
                return fragment;
            }
        }
        return null;
    }

    private static RecyclerView list(StoreHotNewsReconstructionActivity screen, String newsTypeId) {
        Fragment page = page(screen, newsTypeId);
        // Returning null instead of throwing lets waitForNews keep waiting while the page is still
        // being created.
        return page == null ? null : page.getView().findViewById(R.id.fragment_store_hot_news_main_rv);
    }

    private static BaseQuickAdapter news(StoreHotNewsReconstructionActivity screen, String newsTypeId) {
        RecyclerView list = list(screen, newsTypeId);
        return list == null ? null : (BaseQuickAdapter) list.getAdapter();
    }

    private void waitForNews(final StoreHotNewsReconstructionActivity screen, final String newsTypeId, final int count) {
        // The count is exact: a list that goes past it without stopping on it keeps the wait
        // going.
        server.waitUntil(() -> news(screen, newsTypeId) != null && news(screen, newsTypeId).getData().size() == count);
    }

    private static void search(StoreHotNewsReconstructionActivity screen, String word) {
        EditText box = screen.findViewById(R.id.title_search_cet_news);
        box.setText(word);
        // Sending the editor action, not typing alone, is what starts the search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    private static void layout() {
        // Advancing the main looper by 100 ms runs delayed and posted work, including RecyclerView
        // layout, which must happen before view holders exist.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void oneTabPerTypeWithItsNewsRefreshedAndPaged() throws Exception {
        StoreHotNewsReconstructionActivity screen = open().get();
        TabLayout tabs = screen.findViewById(R.id.store_hot_news_tl);
        server.waitUntil(() -> tabs.getTabCount() == 3);
        assertEquals("门店活动", tabs.getTabAt(0).getText().toString());
        assertEquals("新品上市", tabs.getTabAt(1).getText().toString());
        StoreHotNewsType types = new StoreHotNewsType();
        types.setNewsTypeList(((StoreHotNewsPagerAdapter) ((ViewPager) screen.findViewById(R.id.store_hot_news_noscrollvp))
                .getAdapter()).getTypes());
        // writeObject throws NotSerializableException if any loaded type object isn't
        // Serializable, so this line alone is the check.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(types); // the loaded types serialize
        // Type 1 starts with 4 items in the server state.
        waitForNews(screen, "1", 4);

        // Adds 8 items of type 1 with ids 5000 to 5007, so the server now holds 12 of that type.
        for (int i = 0; i < 8; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("itemWikipediaId", 5000 + i);
            item.addProperty("newsTypeId", "1");
            item.addProperty("title", "店庆第" + i + "天");
            server.get().state().getAsJsonArray("news").add(item);
        }
        ((SmartRefreshLayout) page(screen, "1").getView().findViewById(R.id.fragment_store_hot_news_refresh_layout)).autoRefresh();
        // Of the 12 items, the refreshed list shows 10. Scrolling to the last one and laying out
        // loads the other 2, reaching 12.
        waitForNews(screen, "1", 10);
        RecyclerView list = list(screen, "1");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout();
        waitForNews(screen, "1", 12);
    }

    @Test
    public void searchFiltersTheSelectedTypeAndAnEmptyResultShowsTheEmptyView() {
        StoreHotNewsReconstructionActivity screen = open().get();
        search(screen, "会员"); // before the types have come: nothing to search in
        waitForNews(screen, "1", 4);

        // The first search was sent before the types loaded; this one filters type 1 from 4 items
        // down to 2 that mention the word.
        search(screen, "会员");
        waitForNews(screen, "1", 2);
        assertTrue(((StoreHotNewsBean.ItemWikipediaModelBean) news(screen, "1").getData().get(1)).getTitle().contains("会员"));
        search(screen, "无此资讯");
        // A search that matches nothing leaves no data, yet the adapter still reports one row.
        waitForNews(screen, "1", 0);
        assertEquals(1, news(screen, "1").getItemCount()); // the empty view
    }

    @Test
    public void aFailedTypeLoadReachesTheView() {
        StoreHotNewsReconstructionActivity screen = open().get();
        server.get().state().remove("newsTypes"); // news/types now answers HTTP 500
        boolean[] failed = {false};
        // The presenter is built with a stub view so the test can observe showLoadError directly,
        // apart from the screen's own view.
        StoreHotNewsPresenter presenter = new StoreHotNewsPresenter(screen);
        presenter.attachView(new StoreHotNewsContract.StoreHotNewsView() {
            public void showNewsTypes(StoreHotNewsType newsTypes) {
            }

            public void showLoadError() {
                failed[0] = true;
            }

            public void showToast(String message) {
            }
        });
        presenter.loadNewsTypes();
        server.waitUntil(() -> failed[0]);
    }

    @Test
    public void tappingANewsItemOpensIt() {
        StoreHotNewsReconstructionActivity screen = open().get();
        waitForNews(screen, "1", 4);
        // Without a layout pass, findViewHolderForAdapterPosition returns null and the click below
        // would throw.
        layout();
        list(screen, "1").findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The first item's id, 4001, is passed on as a String extra.
        assertEquals("4001", detail.getStringExtra("itemWikipediaId"));
    }
}
