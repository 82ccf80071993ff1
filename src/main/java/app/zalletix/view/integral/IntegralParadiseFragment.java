/*
 * Shows one page of an exchange grid inside an AutoHeightViewPager: status 0 picks the
 * points-and-amount list, and any other value picks the available-exchange list. newInstance
 * stores status and pager position as arguments. onCreateView reads them and registers the root
 * view with the pager for that position, and initView builds only the adapter that status picks.
 * requestData asks the presenter for a page, showExchangePage fills or extends the adapter, and
 * updateLoadMoreState sets isLastPage, which loadMore checks before asking for another page. An
 * IntegralExchangeEvent with needRefresh reloads the first page while the fragment is registered,
 * between initView and onDestroyView.
 */
package app.zalletix.view.integral;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.base.BaseFragment;
import app.zalletix.navigation.OrderNavigator;
import app.zalletix.core.AppSession;
import app.zalletix.model.event.IntegralExchangeEvent;
import app.zalletix.model.javabean.integral.IntegralAndAmountBean;
import app.zalletix.model.javabean.integral.IntegralExchangeBean;
import app.zalletix.model.javabean.integral.IntegralExchangePageBean;
import app.zalletix.presenter.integral.IntegralParadiseContract;
import app.zalletix.presenter.integral.IntegralParadisePresenter;
import app.zalletix.view.widgets.AutoHeightViewPager;

import butterknife.Bind;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.u1city.androidframe.framework.mvp.presenter.Presenter;
import com.u1city.androidframe.common.collection.CollectionUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegralParadiseFragment extends BaseFragment implements IntegralParadiseContract.IntegralParadiseView {

    /**
     * Argument keys written by newInstance and read back in onCreateView.
     */
    private static String STATUS_FLAG_KEY = "STATUS_FLAG";
    private static String CURRENT_POSITION_KEY = "CURRENT_POSITION";
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.end_tip_tv)
    TextView mEndTipTv;
    @Bind(R.id.content_rl)
    RelativeLayout mContentRl;

    /**
     * 0 selects the points-and-amount list and adapter, and any other value the available-exchange
     * ones. It is read from the arguments in onCreateView and checked by initAdapter,
     * bindItemClickListeners, requestData and showExchangePage.
     */
    private int status;
    /**
     * Set from each page's total; while it is true, loadMore shows the end tip instead of
     * requesting another page.
     */
    private boolean isLastPage;
    /**
     * Only the adapter that status selects is created and the other stays null, so each use has to
     * branch on status the same way initAdapter does.
     */
    private IntegralAndAmountAdapter pointsAdapter;
    private IntegralExchangeAdapter exchangeAdapter;
    private IntegralExchangePageBean exchangePage;

    private View rootView;
    /**
     * Pager position of this page, the slot under which onCreateView registers the root view.
     */
    private int currentPosition;

    private boolean isActivityCreated;
    private boolean isResumed;
    private AutoHeightViewPager viewPager;

    public IntegralParadiseFragment() {
    }

    /**
     * Instances built through this constructor hold the pager from the start; a page the system
     * restores takes it in onCreateView. Pages should come from newInstance.
     */
    @SuppressLint("ValidFragment")
    public IntegralParadiseFragment(AutoHeightViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * The arguments it sets are required, because onCreateView calls getArguments() without a null
     * check.
     */
    public static IntegralParadiseFragment newInstance (int status, int currentPosition, AutoHeightViewPager viewPager) {
        IntegralParadiseFragment fragment = new IntegralParadiseFragment(viewPager);
        Bundle args = new Bundle();
        args.putInt(STATUS_FLAG_KEY, status);
        args.putInt(CURRENT_POSITION_KEY, currentPosition);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Presenter providePresenter() {
        return createPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // A missing key falls back to 0, so such a page shows the points-and-amount list at
        // position 0.
        status = getArguments().getInt(STATUS_FLAG_KEY, 0);
        currentPosition = getArguments().getInt(CURRENT_POSITION_KEY, 0);
        // A page the system restored (no-argument constructor) takes the pager it is added to.
        if (viewPager == null) {
            viewPager = (AutoHeightViewPager) container;
        }
        // setViewForPosition links this page's root view to its position in the pager.
        viewPager.setViewForPosition(rootView, currentPosition);

        return rootView;
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        if (getActivity() instanceof IntegralParadiseActivity) {
            if (isActivityCreated && isResumed) {
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isActivityCreated = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView, so each created view registers once and
        // unregisters with that view.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_integral_paradise;
    }

    @Override
    protected void loadData() {
        requestData(true);
    }

    @Override
    protected void initView() {
        // Registering here lets onEvent receive IntegralExchangeEvent from this point on.
        EventBus.getDefault().register(this);
        // initAdapter has to run before bindItemClickListeners, which attaches the listener to the
        // adapter initAdapter creates.
        initAdapter();
        bindItemClickListeners();
    }

    @NonNull
    public IntegralParadisePresenter createPresenter() {
        return new IntegralParadisePresenter(mContext);
    }

    /**
     * Both branches lay out two columns and keep the empty view off until showExchangePage enables
     * it, so the empty layout is not shown before the first result.
     */
    private void initAdapter() {
        if (status == 0) {
            pointsAdapter = new IntegralAndAmountAdapter(R.layout.item_integral_exchange);
            pointsAdapter.setHeaderAndEmpty(true);
            pointsAdapter.setLoadMoreView(new SimpleLoadMoreView());
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            // bindToRecyclerView comes before setEmptyView, because the layout-id form of
            // setEmptyView inflates into the bound RecyclerView.
            pointsAdapter.bindToRecyclerView(mRecyclerView);
            pointsAdapter.setEmptyView(R.layout.layout_empty_view);
            pointsAdapter.isUseEmpty(false);
        } else {
            exchangeAdapter = new IntegralExchangeAdapter(R.layout.item_integral_exchange);
            exchangeAdapter.setHeaderAndEmpty(true);
            exchangeAdapter.setLoadMoreView(new SimpleLoadMoreView());
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            exchangeAdapter.bindToRecyclerView(mRecyclerView);
            exchangeAdapter.setEmptyView(R.layout.layout_empty_view);
            exchangeAdapter.isUseEmpty(false);
        }
    }


    /**
     * Position 0 gets no offset. Later cells get a bottom offset of 10 and split side offsets by
     * parity, both values passed through SizeUtils.dp2px. For example, position 3 gets left 10 and right 5,
     * and position 4 gets left 5 and right 10.
     */
    private RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                final int MARGIN_LARGE = SizeUtils.dp2px(10f);
                final int MARGIN_MIDDLE = SizeUtils.dp2px(5f);
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.bottom = MARGIN_LARGE;
                    if (parent.getChildAdapterPosition(view) % 2 == 0) {
                        outRect.right = MARGIN_LARGE;
                        outRect.left = MARGIN_MIDDLE;
                    } else if (parent.getChildAdapterPosition(view) % 2 == 1) {
                        outRect.left = MARGIN_LARGE;
                        outRect.right = MARGIN_MIDDLE;
                    }
                }
            }
        };
    }

    private void bindItemClickListeners() {
        if (status == 0) {
            pointsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes adapter.getData(), and that points item's item id and
                    // exchange id are passed to OrderNavigator to open its detail page.
                    String pointItemId = ((IntegralAndAmountBean) adapter.getData().get(position)).getItemId();
                    String pointExchaneId = ((IntegralAndAmountBean) adapter.getData().get(position)).getPointsExchaneId();
                    OrderNavigator.openPointsItemDetail(getActivity(), pointItemId, pointExchaneId);
                }
            });
        } else {
            exchangeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    IntegralExchangeBean integralExchangeBean = (IntegralExchangeBean) adapter.getData().get(position);
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), IntegralExchangeProDetailActivity.class);
                    // The whole bean goes into the intent under this key, so the detail activity
                    // has to read the same key.
                    intent.putExtra("EXTRA_INTEGRAL_EXCHANGE", integralExchangeBean);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Asks the presenter for one page of the list that status picks; isRefresh true means the
     * first page again. The available-exchange request also carries the signed-in account id, made
     * a String by the concatenation.
     */
    private void requestData(boolean isRefresh) {
        if (status == 0) {
            ((IntegralParadisePresenter) getPresenter()).getPointsAndAmountExchangeList(isRefresh);
        }else {

            ((IntegralParadisePresenter) getPresenter()).getAvailableExchangeList(isRefresh, AppSession.getAccountId()+"");
        }
    }

    /**
     * On a refresh, a null page or an empty list replaces the shown list with an empty one, so the
     * empty view appears; on loading more, it leaves the shown list as it is.
     */
    @Override
    public void showExchangePage(boolean isRefresh, IntegralExchangePageBean integralExchangePageBean) {
        exchangePage = integralExchangePageBean;
        if (status == 0) {
            // From the first result on, the empty view may show, whatever that result holds.
            pointsAdapter.isUseEmpty(true);
            if (integralExchangePageBean != null && CollectionUtils.isNotEmpty(integralExchangePageBean.getPointsAndAmountExchaneList())) {
                if (isRefresh) {
                    pointsAdapter.setNewData(integralExchangePageBean.getPointsAndAmountExchaneList());
                } else {
                    pointsAdapter.addData(integralExchangePageBean.getPointsAndAmountExchaneList());
                }
                // Paging state is updated only when rows arrived; a null or empty page leaves
                // isLastPage as it was.
                updateLoadMoreState(isRefresh, pointsAdapter, integralExchangePageBean.getTotal(), ((IntegralParadisePresenter) getPresenter()).getPageSize());
            } else if (isRefresh) {
                pointsAdapter.setNewData(new ArrayList<>());
           }

        } else {
            exchangeAdapter.isUseEmpty(true);
            if (integralExchangePageBean!=null&&CollectionUtils.isNotEmpty(integralExchangePageBean.getAvailableExchageList())) {
                if (isRefresh) {
                    exchangeAdapter.setNewData(integralExchangePageBean.getAvailableExchageList());
                } else {
                    exchangeAdapter.addData(integralExchangePageBean.getAvailableExchageList());
                }
                updateLoadMoreState(isRefresh, exchangeAdapter, integralExchangePageBean.getTotal(), ((IntegralParadisePresenter) getPresenter()).getPageSize());
            }else if (isRefresh) {
                exchangeAdapter.setNewData(new ArrayList<>());
            }

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IntegralExchangeEvent event) {
        // Only events with needRefresh reload, and they go back to the first page. ThreadMode.MAIN
        // runs this on the main thread whatever thread posted the event.
        if (event.needRefresh) {
            requestData(true);
        }
    }

    /**
     * 更新加载更多状态
     * <p>
     * IllegalArgumentException adapter can not be null.
     *
     * @param isRefresh 当前是否刷新
     * @param adapter   刷新的adapter
     * @param total     服务器返回的数据总量
     * @param pageSize  pageSize
     */
    private void updateLoadMoreState(boolean isRefresh, BaseQuickAdapter adapter, int total, int pageSize) {
        if (adapter == null) {
            throw new IllegalArgumentException("adapter can no be null");
        }

        // With pageSize 10, a refresh whose total is 10 sets isLastPage to true, while a total of
        // 11 leaves it false so loadMore requests page two.
        if (isRefresh) { // 刷新
            // A refresh starts the paging again: the flag follows the first page. It leaves the
            // adapter's load-more state unchanged.
            isLastPage = total <= pageSize;
        } else {
            // Loading more compares held rows with the total. With total 25 and pages of 10, the
            // third page brings the adapter to 25 rows, so loadMoreEnd runs and isLastPage is set;
            // after the second page it holds 20 and loadMoreComplete lets the next request
            // through.
            if (adapter.getData().size() >= total) {
                adapter.loadMoreEnd();
                isLastPage = true;
            } else {
                adapter.loadMoreComplete();
            }
        }
    }


    public void loadMore() {
        if (!isLastPage) {
            // While more pages remain this asks for the next one; once isLastPage is set it only
            // reveals mEndTipTv.
            requestData(false);
        } else {
            mEndTipTv.setVisibility(View.VISIBLE);
        }
    }

}
