/*
 * Adds a presenter and an ImmersionBar built on demand to BaseActivity. Presenter creation is
 * hooked into onViewsBound so it runs before setupToolbar() and initView(). On destroy the
 * presenter gets onDestroy and then detachView, and the status bar is released before
 * super.onDestroy.
 */
package app.zalletix.base;

import com.gyf.barlibrary.ImmersionBar;
import com.u1city.androidframe.framework.mvp.base.BaseView;
import com.u1city.androidframe.framework.mvp.presenter.Presenter;

/**
 * The MVP base activity: as BaseActivity, and after the ButterKnife binding it creates the presenter
 * from initPresenter() and attaches this screen to it as its view. Order: setContentView(getLayoutId()),
 * ButterKnife.bind, initPresenter() + attach, setupToolbar(), initView(). The presenter hears onStop(),
 * and onDestroy() before it is detached.
 */
public abstract class BaseActivity2 extends BaseActivity implements BaseView {

    /**
     * Null when initPresenter() returns null; every use checks for that.
     */
    private Presenter presenter;
    private ImmersionBar immersionBar;

    @Override
    void onViewsBound() {
        // Runs once per onCreate, so a recreated activity gets a new presenter.
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    /** The screen's presenter; null for a screen without one. */
    public Presenter initPresenter() {
        return null;
    }

    public Presenter getPresenter() {
        return presenter;
    }

    /** The screen's status bar, with keyboard handling on so that its OnKeyboardListener hears the soft keyboard. */
    public ImmersionBar getImmersionBar() {
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this).keyboardEnable(true);
        }
        return immersionBar;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // onDestroy runs before detachView, so the presenter can still reach its view while it
            // cleans up.
            presenter.onDestroy();
            presenter.detachView();
        }
        // Only set once getImmersionBar() has been called.
        if (immersionBar != null) {
            immersionBar.destroy();
        }
        super.onDestroy();
    }
}
