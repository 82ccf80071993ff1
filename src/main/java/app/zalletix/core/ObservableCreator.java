/*
 * Wraps an OnSubscribe so that its work runs on the io scheduler and subscribers get the results
 * on the Android main thread; callers only subscribe and switch no threads themselves.
 */
package app.zalletix.core;

import android.content.Context;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Builds the Observable of a request: the work runs on the io scheduler and its results are
 * delivered on the main thread.
 */
public final class ObservableCreator {

    private ObservableCreator() {
    }

    public static <T> Observable<T> create(Context context, Observable.OnSubscribe<T> onSubscribe) {
        return Observable.create(onSubscribe)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
