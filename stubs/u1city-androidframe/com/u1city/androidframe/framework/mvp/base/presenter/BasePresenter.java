// Stand-in for com.u1city.androidframe.framework.mvp.base.presenter.BasePresenter, the presenter base of
// the vendor's MVP framework (not served here): it keeps the context it was built with and the view
// the screen attached, until the screen detaches it.
package com.u1city.androidframe.framework.mvp.base.presenter;

import android.content.Context;

import com.u1city.androidframe.framework.mvp.base.BaseView;
import com.u1city.androidframe.framework.mvp.presenter.Presenter;

public abstract class BasePresenter<V extends BaseView> implements Presenter {

    protected Context context;
    private V view;

    public BasePresenter(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attachView(BaseView view) {
        this.view = (V) view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    /** The attached view, or null once the screen is destroyed. */
    public V getView() {
        return view;
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
