// Stand-in for com.u1city.androidframe.rx.RxUtils of the vendor framework (not served here): binds an
// Observable to the lifecycle of a screen through the real rxlifecycle 1.0 (a screen is a
// com.trello.rxlifecycle.components.support.RxAppCompatActivity or RxFragment).
package com.u1city.androidframe.rx;

import com.trello.rxlifecycle.LifecycleProvider;

import rx.Observable;

public final class RxUtils {

    private RxUtils() {
    }

    /** Unsubscribes at the lifecycle event matching the one the subscription was made in. */
    public static <T> Observable.Transformer<T, T> bindLifecycle(LifecycleProvider<?> provider) {
        return provider.<T>bindToLifecycle();
    }
}
