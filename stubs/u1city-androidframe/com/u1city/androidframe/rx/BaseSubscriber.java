// Stand-in for com.u1city.androidframe.rx.BaseSubscriber of the vendor framework (not served here): a
// Subscriber that hands each item to onSuccess and an error to onFailure, which by default shows the
// error's message on the view it was built with.
package com.u1city.androidframe.rx;

import com.u1city.androidframe.framework.mvp.base.BaseView;

import rx.Subscriber;

public abstract class BaseSubscriber<T> extends Subscriber<T> {

    private final BaseView view;

    public BaseSubscriber(BaseView view) {
        this.view = view;
    }

    public abstract void onSuccess(T t);

    public void onFailure(Throwable e) {
        if (view != null && e != null && e.getMessage() != null) {
            view.showToast(e.getMessage());
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    @Override
    public void onCompleted() {
    }
}
