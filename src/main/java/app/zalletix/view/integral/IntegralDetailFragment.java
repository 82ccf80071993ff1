/*
 * Shows one paged list of points records for the point type given in its arguments. loadData
 * starts an automatic refresh, whose listener asks the IntegralDetailPresenter for the first page.
 * Scrolling to the end asks for the next page, and replies come back through onDataLoaded or
 * onLoadFailed. Pull-to-refresh is switched off while a further page loads and back on by either
 * reply, so the two kinds of request do not overlap. The empty view stays hidden until a refresh
 * returns no records.
 */
package app.zalletix.view.integral;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.base.BaseFragment;
import app.zalletix.model.javabean.integral.IntegralDetailBean;
import app.zalletix.presenter.integral.IntegralDetailContract;
import app.zalletix.presenter.integral.IntegralDetailPresenter;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.u1city.androidframe.common.collection.CollectionUtils;
import com.u1city.androidframe.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 积分明细详情
 */
public class IntegralDetailFragment extends BaseFragment implements IntegralDetailContract.IntegralDetailView {
    private static final String TAG = IntegralDetailFragment.class.getSimpleName();
    private static final String POINT_TYPE_KEY = "POINT_TYPE";
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private IntegralDetailAdapter detailAdapter;
    private int pointType;
    private TextView titleView;
    private boolean loaded;

    /**
     * Puts the point type in the arguments bundle, which the system keeps when it re-creates the
     * fragment; initData reads it back.
     */
    public static IntegralDetailFragment newInstance(int pointType) {
        IntegralDetailFragment fragment = new IntegralDetailFragment();
        Bundle args = new Bundle();
        args.putInt(POINT_TYPE_KEY, pointType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_order_list;
    }

    @Override
    protected void loadData() {
        // autoRefresh shows the header and calls the refresh listener set in initList, so the
        // first page takes the same path as a pull.
        mRefreshLayout.autoRefresh();
    }

    @NonNull
    @Override
    public IntegralDetailPresenter providePresenter() {
        return new IntegralDetailPresenter(mContext);
    }


    @Override
    protected void initData() {
        // Without arguments, pointType stays 0.
        if (getArguments() != null) {
            pointType = getArguments().getInt(POINT_TYPE_KEY);
        }
        initList();
    }

    /**
     * 初始化列表
     */
    public void initList() {
        MaterialHeader headerLayout = new MaterialHeader(mContext);
        headerLayout.setColorSchemeColors(new int[]{ResourceUtils.getColor(R.color.main_color)});
        headerLayout.setShowBezierWave(false);
        mRefreshLayout.setRefreshHeader(headerLayout);
        // The layout's own load-more is off; paging runs through the adapter's load-more footer
        // instead.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                requestData(true);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.bg_divider_1_dark));
        mRecyclerView.addItemDecoration(itemDecoration);
        // The point type is passed as text, so 1 becomes "1", the same form requestData sends to
        // the presenter.
        detailAdapter = new IntegralDetailAdapter(R.layout.item_integral_details, pointType + "");
        detailAdapter.openLoadAnimation();
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        ((ImageView) emptyView.findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.empty_image_article);
        ((TextView) emptyView.findViewById(R.id.empty_view_tv)).setText("暂无内容，先去其他地方逛逛吧！");
        detailAdapter.setEmptyView(emptyView);
        // The empty view starts off so it does not show before the first reply arrives.
        detailAdapter.isUseEmpty(false);
        detailAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mRecyclerView.setAdapter(detailAdapter);
        detailAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Refresh is disabled while the next page loads; onDataLoaded and onLoadFailed
                // turn it back on.
                mRefreshLayout.setEnableRefresh(false);
                requestData(false);
            }
        }, mRecyclerView);

    }

    /**
     * true asks for the first page, false for the next page, for this fragment's point type.
     */
    public void requestData(boolean isRefresh) {
        ((IntegralDetailPresenter) getPresenter()).loadPointDetails(isRefresh, pointType + "");
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public void onDataLoaded(boolean isRefresh, IntegralDetailBean pageBean) {
        // Both reply paths re-enable refresh and stop the header, whichever kind of request this
        // was.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        List<IntegralDetailBean.DetailBean> items = pageBean.getPointDetailList();
        if (CollectionUtils.isNotEmpty(items)) {
            if (isRefresh) {
                // A refresh replaces the rows; a further page is appended to them.
                detailAdapter.setNewData(items);
            } else {
                detailAdapter.addData(items);
            }
            // The total count and the presenter's page size are handed to checkLoadMore for the
            // footer's state.
            checkLoadMore(isRefresh, detailAdapter, pageBean.getTotal(), ((IntegralDetailPresenter) getPresenter()).getPageSize());
        } else {
            if (isRefresh) {
                // An empty refresh clears any old rows and turns the empty view on.
                detailAdapter.setNewData(new ArrayList<IntegralDetailBean.DetailBean>());
                detailAdapter.isUseEmpty(true);
            } else {
                // An empty further page: no more pages.
                detailAdapter.loadMoreEnd();
            }
        }
    }

    /** A failed request keeps the list; refresh runs again and the footer asks again on a tap. */
    @Override
    public void onLoadFailed() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        detailAdapter.loadMoreFail();
    }
}
