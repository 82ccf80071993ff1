/*
 * Renames BaseActivity2's hooks: initPresenter() calls newPresenter() and initView() calls
 * setupViews(), both final so subclasses use only the new names.
 */
package app.zalletix.base;

import com.u1city.androidframe.framework.mvp.presenter.Presenter;

/**
 * The MVP base activity under the hook names its screen uses: newPresenter() creates the presenter
 * and setupViews() sets the views up (in BaseActivity2's order: presenter, setupToolbar(), setupViews()).
 */
public abstract class BaseMvpActivity extends BaseActivity2 {

    /**
     * May return null; BaseActivity2 then runs the screen without a presenter.
     */
    public abstract Presenter newPresenter();

    protected void setupViews() {
    }

    @Override
    public final Presenter initPresenter() {
        return newPresenter();
    }

    @Override
    protected final void initView() {
        setupViews();
    }
}
