/*
 * Shows one news type's paged article list in a pull-to-refresh RecyclerView and opens an
 * article's detail when it is tapped. The pager builds each page through newInstance with a type
 * id and title. initData reads them back, sets up the views and registers for sticky
 * NewsSearchEvent posts. A matching event stores the search word and reloads page one through the
 * presenter, whose results come back through showNewsList or showLoadError. Refresh, load-more and
 * search all share requestData, so the current search word carries across refreshes and later
 * pages.
 */
package app.zalletix.view.homepage.storehotnews.reconstruction;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.zalletix.R;
import app.zalletix.base.BaseFragment;
import app.zalletix.navigation.OrderNavigator;
import app.zalletix.model.event.NewsSearchEvent;
import app.zalletix.model.javabean.homepage.StoreHotNewsBean;
import app.zalletix.utils.SpacingItemDecoration;
import app.zalletix.view.homepage.storehotnews.StoreHotNewsAdapter;
import app.zalletix.view.homepage.storehotnews.StoreHotNewsFragmentPresenter;
import app.zalletix.view.homepage.storehotnews.StoreHotNewsListContract;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.u1city.androidframe.framework.mvp.presenter.Presenter;
import com.u1city.androidframe.common.collection.CollectionUtils;
import com.u1city.androidframe.common.display.DisplayUtils;
import com.u1city.module.common.Logger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreHotNewsFragment extends BaseFragment implements StoreHotNewsListContract.StoreHotNewsListView {

    @LayoutRes
    private static final int EMPTY_LAYOUT_ID = R.layout.empty_store_hot_news_reconstruction;
    /**
     * Gap between list items in dp, converted to pixels when the decoration is first added.
     */
    private static final int SPACING_DP = 15;
    private static final String ARG_HOT_NEWS_TYPE = "hotNewsType";
    private static final String ARG_NEWS_TYPE_TITLE = "newsTypeTitle";
    @Bind(R.id.fragment_store_hot_news_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.fragment_store_hot_news_main_rv)
    RecyclerView mRvDisplay;
    private StoreHotNewsAdapter mAdapter;
    /**
     * Keeps a second spacing decoration from being stacked on every response; the first non-null
     * response sets it.
     */
    private boolean mDecorationAdded;
    private String mNewsType = "";
    private String mNewsTypeTitle = "";
    /**
     * Current search filter for this type, where empty means unfiltered; only onEvent changes it,
     * and refresh and load-more reuse it.
     */
    private String mSearchWord = "";
    private String TAG = "StoreHotNewsFragment";


    @NonNull
    @Override
    public Presenter providePresenter() {
        return newPresenter();
    }

    /**
     * Type id and title go into the arguments bundle rather than fields, so they survive the pager
     * restoring the fragment from saved state.
     */
    public static StoreHotNewsFragment newInstance(String newsType, String newsTypeTitle) {
        StoreHotNewsFragment fragment = new StoreHotNewsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_HOT_NEWS_TYPE, newsType);
        args.putString(ARG_NEWS_TYPE_TITLE, newsTypeTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        // unregister to EventBus
        super.onDestroyView();
        // Matches the register in initData; without it the bus would keep delivering events to a
        // fragment whose bound views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        mNewsType = getArguments().getString(ARG_HOT_NEWS_TYPE);
        mNewsTypeTitle = getArguments().getString(ARG_NEWS_TYPE_TITLE);
        // Views are set up before registering, because an already posted sticky event can be
        // delivered during register and its reload touches the adapter.
        initViews();
        // register EventBus
        EventBus.getDefault().register(this);
    }

    /**
     * Because the subscription is sticky, the activity's last search reaches this fragment even if
     * the fragment is created afterwards. The event goes to every live page, and only the page
     * whose type id matches reloads. For example, an event with type "3" and word "sale" refreshes
     * page "3" filtered by "sale". The other pages reset their word to empty without reloading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(NewsSearchEvent event) {
        if (event.getNewsTypeId().equals(mNewsType)){
            mSearchWord = event.getSearchWord();
            requestData(true, mNewsType, mSearchWord);
            Logger.e(TAG, "request data" + event.toString());
        } else {
            mSearchWord = "";
        }
    }

    private void initViews() {
        setupRefresh();
        setupRecyclerView();
    }

    private void setupRefresh() {
        // The adapter's footer handles load-more instead, so the layout only handles pull-down
        // refresh.
        mSmartRefreshLayout.setEnableLoadmore(false);
        mSmartRefreshLayout.setEnableOverScrollBounce(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down restarts the list from the top but keeps the current search word.
                requestData(true, mNewsType, mSearchWord);
            }
        });
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRvDisplay.setLayoutManager(layoutManager);

        mAdapter = new StoreHotNewsAdapter(R.layout.item_store_hot_news);
        mAdapter.setEmptyView(EMPTY_LAYOUT_ID, mRvDisplay);
        // The empty view stays hidden until a response arrives, so the list does not look empty
        // while the first request is pending.
        mAdapter.isUseEmpty(false);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onNewsItemClick(position);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // isRefresh false makes showNewsList append the returned page instead of replacing
                // the list.
                requestData(false, mNewsType, mSearchWord);
            }
        }, mRvDisplay);
        mRvDisplay.setAdapter(mAdapter);
    }

    /**
     * The cast relies on providePresenter having built a StoreHotNewsFragmentPresenter, which
     * newPresenter does.
     */
    private void requestData(boolean isRefresh, String newsType, String searchWord) {
        ((StoreHotNewsFragmentPresenter)getPresenter()).loadNewsList(isRefresh, newsType, searchWord);
    }

    private void onNewsItemClick(int position) {
        // The position indexes the adapter's data list directly. A null entry opens nothing, and
        // the detail screen takes the item's id as a string.
        StoreHotNewsBean.ItemWikipediaModelBean newsItemData = mAdapter.getData().get(position);
        if (newsItemData != null) {
            // open the news detail
            OrderNavigator.startNewsDetail(mContext, String.valueOf(newsItemData.getItemWikipediaId()));

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_hot_news;
    }

    @Override
    protected void loadData() {
        // The initial load uses whatever search word a sticky event has already set.
        requestData(true, mNewsType, mSearchWord);
    }

    @Override
    public void showNewsList(boolean isRefresh, StoreHotNewsBean storeHotNewsBean) {
        // The spinner stops and refresh is re-enabled for any response, including a null bean,
        // which changes nothing else.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.setEnableRefresh(true);

        mAdapter.isUseEmpty(true);

        if (storeHotNewsBean != null) {
            List<StoreHotNewsBean.ItemWikipediaModelBean> displayedData = storeHotNewsBean.getItemWikipediaModel();
            // total is the full result count, not this page's size; it feeds both the load-more
            // check and the first decoration.
            int total = storeHotNewsBean.getTotal();
            // add default item decoration for the first time
            if (!mDecorationAdded) {
                // The decoration is created only once, so it keeps the total from the first
                // non-null response even after later searches change that total.
                mRvDisplay.addItemDecoration(new SpacingItemDecoration(DisplayUtils.dpToPx(mContext, SPACING_DP), total));
                mDecorationAdded = true;
            }

            if (isRefresh) {
                mAdapter.setNewData(displayedData);
            } else {
                mAdapter.addData(displayedData);
            }

            if (!CollectionUtils.isEmpty(displayedData)) {
                // A non-empty page hands the total and the presenter's page size to checkLoadMore
                // to decide whether more pages remain; an empty page ends load-more at once.
                checkLoadMore(false, mAdapter, total, ((StoreHotNewsFragmentPresenter)getPresenter()).getPageSize());
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void showLoadError() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.setEnableRefresh(true);

        mAdapter.isUseEmpty(true);
        // A failed request marks the load-more footer as failed and leaves the current list in
        // place.
        mAdapter.loadMoreFail();
    }

    @NonNull
    public StoreHotNewsFragmentPresenter newPresenter() {
        // Builds a fresh presenter bound to this fragment's context each time; providePresenter
        // relies on it.
        return new StoreHotNewsFragmentPresenter(mContext);
    }
}
