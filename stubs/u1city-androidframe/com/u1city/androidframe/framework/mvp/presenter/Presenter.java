// Stand-in for com.u1city.androidframe.framework.mvp.presenter.Presenter, the presenter interface of
// the vendor's MVP framework (not served here). It holds the calls the app's base classes make on the
// presenter they create: attach and detach of the view, and the stop/destroy hooks.
package com.u1city.androidframe.framework.mvp.presenter;

import com.u1city.androidframe.framework.mvp.base.BaseView;

public interface Presenter {

    /** Hands the presenter the view it reports to; the base classes call it right after creating it. */
    void attachView(BaseView view);

    /** Drops the view; called when the screen is destroyed. */
    void detachView();

    /** Called when the screen stops. */
    void onStop();

    /** Called when the screen is destroyed, before the view is detached. */
    void onDestroy();
}
