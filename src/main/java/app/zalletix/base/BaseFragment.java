/*
 * Base of the app's fragments. It fixes the order of the setup hooks, keeps one presenter for the
 * fragment's whole life, and turns the host's visibility signals into onFragmentVisible and
 * onReload calls. Three flags hold that state: viewReady from the end of setup to onDestroyView,
 * shownInHost for whether the last check saw the fragment visible, and stopped from onStop to the
 * next onResume. It also owns the broadcast receivers and a loading dialog, both dropped with the
 * view, and a helper that sets a BaseQuickAdapter's load-more state after each page.
 */
package app.zalletix.base;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle.components.support.RxFragment;
import com.u1city.androidframe.common.toast.ToastUtil;
import com.u1city.androidframe.framework.mvp.base.BaseView;
import com.u1city.androidframe.framework.mvp.presenter.Presenter;

import butterknife.ButterKnife;

/**
 * The app's base fragment. onCreateView inflates getLayoutId() and binds the ButterKnife fields. Once
 * onCreateView has returned (onViewCreated), the presenter is created from providePresenter() (once
 * per fragment) and this fragment is attached to it as its view, then initData(), initView() and
 * loadData() run; isFirstLoad is true during the first loadData() only.
 * <p>
 * onFragmentVisible() runs whenever the fragment turns visible within its host after its views were
 * set up while it was not visible (its first showing as a later pager page or tab), and on every
 * later change back to visible (setUserVisibleHint(true), onHiddenChanged(false)). onReload() runs when
 * the user comes back to the host (it resumes after it was stopped) while the fragment is shown.
 */
public abstract class BaseFragment extends RxFragment implements BaseView {

    protected Context mContext;
    /**
     * Cleared only after the first loadData(); a view created again later runs loadData() with it
     * false.
     */
    protected boolean isFirstLoad = true;

    /**
     * Inflated in onCreateView; findView reads from it.
     */
    private View rootView;
    private Presenter presenter;
    private LoadingHelper loadingHelper;
    /**
     * True only from the end of onViewCreated's setup to onDestroyView; visibility callbacks
     * outside that span do nothing.
     */
    private boolean viewReady;
    /**
     * Whether the last check saw the fragment visible; a change from false to true fires
     * onFragmentVisible once.
     */
    private boolean shownInHost;
    /**
     * Set in onStop and cleared by the next onResume, which lets onReload tell a return to the
     * host apart from a first resume.
     */
    private boolean stopped;
    private final BroadcastHelper broadcastHelper = new BroadcastHelper(new BroadcastHelper.Listener() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onBroadcastReceived(context, intent);
        }
    });

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment can outlive its view on a back stack, so a view created again keeps the
        // presenter it already has.
        if (presenter == null) {
            presenter = providePresenter();
            if (presenter != null) {
                presenter.attachView(this);
            }
        }
        initData();
        initView();
        viewReady = true;
        // Reads the current visibility before loadData, so a fragment that is visible when created
        // gets no onFragmentVisible for that first showing.
        shownInHost = isVisibleInHost();
        loadData();
        isFirstLoad = false;
    }

    @LayoutRes
    protected abstract int getLayoutId();

    /** The fragment's presenter; null for a fragment without one. */
    public Presenter providePresenter() {
        return null;
    }

    public Presenter getPresenter() {
        return presenter;
    }

    /** Reads arguments and the like; the first hook after the view is bound. */
    protected void initData() {
    }

    /** Sets the fragment's views up. */
    protected void initView() {
    }

    /** Loads the fragment's data; runs after initView(). */
    protected void loadData() {
    }

    protected void onFragmentVisible() {
    }

    protected void onReload() {
    }

    /** Sets a toolbar or status bar of the fragment up. */
    public void initToolbar() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists; checkVisible then returns at once.
        checkVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a resume that follows onStop counts, e.g. coming back from another activity, not
        // the first resume.
        if (stopped) {
            stopped = false;
            // onReload is skipped for a fragment that is hidden or off-page at that moment.
            if (viewReady && isVisibleInHost()) {
                onReload();
            }
        }
        // Still runs after a reload, but stopping does not change shownInHost, so a fragment that
        // was visible before the stop gets onReload only, not onFragmentVisible as well.
        checkVisible();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
        if (presenter != null) {
            presenter.onStop();
        }
    }

    private boolean isVisibleInHost() {
        // Both the pager's hint and show/hide count: a page whose hint is true but which a
        // transaction has hidden is not visible.
        return getUserVisibleHint() && !isHidden();
    }

    private void checkVisible() {
        // Also waits until the fragment is resumed, so a hint set while it is paused takes effect
        // at the next onResume.
        if (!viewReady || !isResumed()) {
            return;
        }
        boolean visible = isVisibleInHost();
        // E.g. page 2 of a pager is created with hint false, so shownInHost is false; swiping to
        // it sets the hint true and onFragmentVisible runs. Swiping away resets shownInHost, and
        // the next return fires it again.
        if (visible && !shownInHost) {
            shownInHost = true;
            onFragmentVisible();
        } else if (!visible) {
            shownInHost = false;
        }
    }

    /** The view with this id in the fragment's layout. */
    public View findView(int id) {
        // Null before onCreateView has run.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void showToast(String message) {
        // Skipped once the fragment is detached and has no activity to show a toast on.
        if (getActivity() != null) {
            ToastUtil.show(getActivity(), message);
        }
    }

    public void showToast(int resId) {
        if (getActivity() != null) {
            ToastUtil.show(getActivity(), getString(resId));
        }
    }

    /** Starts the screen of the intent; with finishCurrent the host activity closes. */
    public void openActivity(Intent intent, boolean finishCurrent) {
        startActivity(intent);
        FragmentActivity activity = getActivity();
        if (finishCurrent && activity != null) {
            activity.finish();
        }
    }

    /**
     * Delivers the broadcasts matching the filter (sent on a context or locally) to
     * onBroadcastReceived until the fragment's view is destroyed.
     */
    protected void registerBroadcast(IntentFilter filter) {
        // Uses the host activity as the context, so the receivers are registered with that
        // activity.
        broadcastHelper.register(getActivity(), filter);
    }

    protected void onBroadcastReceived(Context context, Intent intent) {
    }

    public LoadingHelper getLoadingHelper() {
        if (loadingHelper == null) {
            // Built with the host activity on first use; LoadingHelper.show does nothing if that
            // was null.
            loadingHelper = new LoadingHelper(getActivity());
        }
        return loadingHelper;
    }

    public void showRequestLoading() {
        getLoadingHelper().show();
    }

    public void dismissRequestLoading() {
        getLoadingHelper().hide();
    }

    /**
     * Ends a page load of a BaseQuickAdapter list: a first page holding all of the total turns
     * load-more off; otherwise load-more ends once the adapter holds the total, else it is ready for
     * the next page.
     */
    public void checkLoadMore(boolean isRefresh, BaseQuickAdapter adapter, int total, int pageSize) {
        // E.g. with pageSize 10, a refresh with total 8 turns load-more off, and so does a total
        // of 0.
        if (isRefresh && total <= pageSize) {
            adapter.setEnableLoadMore(false);
            return;
        }
        adapter.setEnableLoadMore(true);
        // E.g. with total 25 and pageSize 10, the adapter holds 20 after the second page, so the
        // load completes; after the third page it holds 25 and load-more ends.
        if (adapter.getData().size() >= total) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared first, so visibility callbacks that arrive while the view is torn down are
        // ignored.
        viewReady = false;
        broadcastHelper.unregisterAll();
        if (loadingHelper != null) {
            loadingHelper.hide();
            // Dropped with the view; the next getLoadingHelper builds a new dialog for whichever
            // activity then hosts the fragment.
            loadingHelper = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // The presenter lives as long as the fragment, not its view; onDestroy comes before
            // detachView, as in BaseActivity2.
            presenter.onDestroy();
            presenter.detachView();
        }
        super.onDestroy();
    }
}
