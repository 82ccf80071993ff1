/*
 * Lists one kind of exchange record, chosen by type from the arguments: 0 asks the presenter for
 * points-exchange records and any other value asks for points-and-amount records. Pull-to-refresh
 * and the adapter's load-more footer both go through requestData, which checks the network, resets
 * the presenter's page on a refresh and requests only for a signed-in user. showRecords replaces
 * or extends the list with each response, and onLoadFailed ends the loading states on failure.
 * Tapping the code icon on a row opens an ExchangeCodeDialog with that record's exchange type and
 * code.
 */
package app.zalletix.view.integral;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.base.BaseFragment;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.integral.ExchageRecordBean;
import app.zalletix.model.javabean.integral.ExchangeRecordList;
import app.zalletix.presenter.integral.IntegralRecordPresenter;
import app.zalletix.presenter.integral.IntegralRecordPresenterContract;
import app.zalletix.view.coupon.ExchangeCodeDialog;
import app.zalletix.view.customizedView.loadmore.CustomLoadMoreView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.u1city.androidframe.framework.mvp.presenter.Presenter;
import com.u1city.androidframe.common.network.NetworkUtils;
import com.u1city.androidframe.common.toast.ToastUtil;
import com.u1city.androidframe.common.collection.CollectionUtils;
import com.u1city.androidframe.common.number.NumberUtils;

import java.util.List;

public class IntegralRecordFragment extends BaseFragment implements IntegralRecordPresenterContract.IntegralRecordView {
    @LayoutRes
    private static final int LAYOUT_RES = R.layout.fragment_integral_record;
    @LayoutRes
    private static final int ITEM_LAYOUT_RES = R.layout.item_integral_record;
    @LayoutRes
    private static final int EMPTY_LAYOUT_RES = R.layout.empty_view_custom_default;

    private static String TYPE_KEY = "keyType";

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private IntegralRecordAdapter recordAdapter;
    private ExchangeCodeDialog codeDialog;

    /**
     * Stays 0, the points-exchange records, when reading the arguments in onCreate throws, as it
     * does for a page made without arguments.
     */
    private int type = 0;

    public static IntegralRecordFragment newInstance(int type) {
        IntegralRecordFragment fragment = new IntegralRecordFragment();
        Bundle args = new Bundle();
        args.putInt(TYPE_KEY, type);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Presenter providePresenter() {
        return createPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            type = getArguments().getInt(TYPE_KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showRecords(boolean isRefresh, ExchangeRecordList response) {
        // Both pull-to-refresh and the automatic refresh end here; refreshing is enabled again and
        // the empty view is allowed now that a result exists.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.setEnableRefresh(true);
        recordAdapter.isUseEmpty(true);
        // response must not be null, since its type and list are read without a check.
        recordAdapter.setMode(response.getType());

        List<ExchageRecordBean> list = response.getPointExchageList();
        if (isRefresh) {
            recordAdapter.setNewData(list);
        } else {
            recordAdapter.addData(list);
        }
        // A non-empty page lets checkLoadMore decide from the total and page size; an empty page,
        // whether from a refresh or from loading more, ends paging with loadMoreEnd.
        if (!CollectionUtils.isEmpty(list)) {
            checkLoadMore(false, recordAdapter,
                    NumberUtils.toInt(response.getTotal()),
                    ((IntegralRecordPresenter) getPresenter()).getPageSize());
        } else {
            recordAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadFailed() {
        // A failure keeps the current data and lets the empty view show if nothing has loaded yet.
        // A failed next page leaves the footer to ask for it again when tapped.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.setEnableRefresh(true);
        recordAdapter.isUseEmpty(true);
        recordAdapter.loadMoreFail();
    }

    @Override
    protected void initView() {
        doNothing();
        setupViews();
        // autoRefresh runs after setupViews because it fires the refresh listener that initRefresh
        // installs, which calls requestData(true).
        mSmartRefreshLayout.autoRefresh();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here fills mRecyclerView and mSmartRefreshLayout from the new view;
        // onDestroyView's unbind clears them again.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void setupViews() {
        initRefresh();
        initRecyclerView();
    }

    private void initRefresh() {
        // The layout's own load-more is off; later pages come only from the adapter's load-more
        // listener set in initRecyclerView.
        mSmartRefreshLayout.setEnableLoadmore(false);
        mSmartRefreshLayout.setEnableOverScrollBounce(true);
        mSmartRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestData(true);
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);

        recordAdapter = new IntegralRecordAdapter(ITEM_LAYOUT_RES);
        recordAdapter.setEmptyView(createEmptyView());
        // The empty view stays hidden until showRecords or onLoadFailed enables it, so it is not
        // shown before the first answer.
        recordAdapter.isUseEmpty(false);
        recordAdapter.setLoadMoreView(new CustomLoadMoreView());
        recordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are looked up by position in the adapter's data; only the code icon is
                // handled, and a null row is skipped.
                ExchageRecordBean bean = (ExchageRecordBean) recordAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_integral_record_code:
                        if (bean != null) {
                            showCodeDialog(bean.getExchangeType(), bean.getExchageCode());
                        }
                        break;
                }
            }
        });
        // Passing mRecyclerView ties the load-more trigger to this list, and each trigger asks for
        // the next page with requestData(false).
        recordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestData(false);
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(recordAdapter);
    }

    protected void showCodeDialog(int type, String code) {
        if (getActivity() != null) {
            // A new dialog is built on every tap and kept in codeDialog; nothing happens when the
            // fragment has no activity.
            codeDialog = new ExchangeCodeDialog(getActivity());
            codeDialog.showCode(type, code);
        }
    }

    private View createEmptyView() {
        // Inflated with no parent, so the adapter places it; the image and message are set on the
        // ids that EMPTY_LAYOUT_RES provides.
        View emptyView = LayoutInflater.from(getContext()).inflate(EMPTY_LAYOUT_RES, null);

        ImageView imageView = emptyView.findViewById(R.id.empty_view_iv);
        imageView.setImageResource(R.drawable.empty_image_article);

        TextView textView = emptyView.findViewById(R.id.empty_view_tv);
        textView.setText("暂无内容，先去其他地方逛逛吧！");

        return emptyView;
    }

    private void doNothing() {

    }

    @Override
    protected int getLayoutId() {
        return LAYOUT_RES;
    }

    @Override
    protected void loadData() {
        // The loading indicator is shown before the first-page request; with no network,
        // requestData dismisses it again.
        showRequestLoading();
        requestData(true);
    }

    private void requestData(boolean isRefresh) {
        // Without a network a toast is shown and the loading ends as on a failed request. The page
        // is not reset and no request is made.
        if (!NetworkUtils.isNetworkAvailable(this.getActivity())) {
            ToastUtil.showNoNetwork(this.getActivity());
            dismissRequestLoading();
            onLoadFailed();
        } else {
            // A refresh resets the presenter's page before the request, so the first page is
            // fetched again.
            if (isRefresh) {
                ((IntegralRecordPresenter) getPresenter()).resetPage();
            }
            // Without a signed-in user no request is sent.
            if (AppSession.isLoggedIn()) {
                if (type == 0) {
                    ((IntegralRecordPresenter) getPresenter()).getPointsExchangeRecords(isRefresh);
                } else {
                    ((IntegralRecordPresenter) getPresenter()).getPointsAndAmountRecords(isRefresh);
                }
            }
        }
    }

    @NonNull
    public IntegralRecordPresenter createPresenter() {
        return new IntegralRecordPresenter(getContext());
    }


}
