/*
 * Loads the list of news types for the activity and hands the result to its view. loadNewsTypes
 * turns the callback-based HTTP request into an Observable and ties it to the activity's
 * lifecycle. Its subscriber forwards a success to showNewsTypes and any error to showLoadError.
 * The context given to the constructor serves both as the HTTP callback's context and as the
 * lifecycle source.
 */
package app.zalletix.view.homepage.storehotnews.reconstruction;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.ObservableCreator;
import app.zalletix.model.javabean.homepage.StoreHotNewsType;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.u1city.androidframe.framework.mvp.base.presenter.BasePresenter;
import com.u1city.androidframe.rx.BaseSubscriber;
import com.u1city.androidframe.rx.RxUtils;
import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.http.HttpCallback;
import com.u1city.module.http.HttpResponse;

import rx.Observable;
import rx.Subscriber;

public class StoreHotNewsPresenter extends BasePresenter<StoreHotNewsContract.StoreHotNewsView> {

    public StoreHotNewsPresenter(Context context) {
        super(context);
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Wraps the callback request in an Observable that emits the parsed types once and then
     * completes, or ends with an error when the request fails.
     */
    public void loadNewsTypes() {
        // The context must be an RxAppCompatActivity, because the chain casts it to bind this
        // request to that activity's lifecycle.
        ObservableCreator.create(context, new Observable.OnSubscribe<StoreHotNewsType>() {
            @Override
            public void call(final Subscriber<? super StoreHotNewsType> subscriber) {
                    RequestApi.getInstance().getNewsTypeList(new HttpCallback(context) {
                        @Override
                        public void onSuccess(HttpResponse t) throws Exception {
                            // The response's result string is parsed as JSON into a
                            // StoreHotNewsType and emitted once before the stream completes.
                            StoreHotNewsType mNewsTypes = JsonUtils.getInstance().fromJson(t.getResult(), StoreHotNewsType.class);
                            subscriber.onNext(mNewsTypes);
                            subscriber.onCompleted();
                        }

                        @Override
                        public void onFailure(HttpResponse t) {
                            // The base failure handling still runs before the error, which carries
                            // the response message, is passed down.
                            super.onFailure(t);
                            subscriber.onError(new Throwable(t.getMessage()));
                        }

                        @Override
                        public void onServerError(int errorCode) {
                            // Server errors carry only the numeric code in their text; for
                            // example, code 500 gives "server error 500".
                            subscriber.onError(new Throwable("server error " + errorCode));
                        }
                    });

            }
        }).compose(RxUtils.<StoreHotNewsType>bindLifecycle((RxAppCompatActivity) context))
                .subscribe(new BaseSubscriber<StoreHotNewsType>(getView()) {
                    @Override
                    public void onSuccess(StoreHotNewsType typeList) {
                        getView().showNewsTypes(typeList);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().showLoadError();
                    }
                });
    }
}
