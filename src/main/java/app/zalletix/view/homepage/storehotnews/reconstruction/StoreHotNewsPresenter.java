package app.zalletix.view.homepage.storehotnews.reconstruction;

import android.content.Context;

import app.zalletix.core.ActivityStack;
import app.zalletix.core.ObservableCreator;
import app.zalletix.model.javabean.homepage.StoreHotNewsType;

import com.u1city.androidframe.framework.mvp.base.impl.BasePresenter;
import com.u1city.androidframe.rx.BaseSubscriber;
import com.u1city.androidframe.rx.RxHelper;
import com.u1city.androidframe.utils.json.parse.JsonHelper;
import com.u1city.module.common.ApiResponse;
import com.u1city.module.common.ResponseCallback;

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
     * completes.
     */
    public void loadNewsTypes() {
        ObservableCreator.create(mContext, new Observable.OnSubscribe<StoreHotNewsType>() {
            @Override
            public void call(final Subscriber<? super StoreHotNewsType> subscriber) {
                    ActivityStack.getInstance().getNewsTypeList(new ResponseCallback(mContext) {
                        @Override
                        public void onResult(ApiResponse t) throws Exception {
                            // The response result is parsed as JSON into StoreHotNewsType.
                            StoreHotNewsType mNewsTypes = new JsonHelper().getParser().fromJson(t.getResult(), StoreHotNewsType.class);
                            subscriber.onNext(mNewsTypes);
                            subscriber.onCompleted();
                        }

                        @Override
                        public void onError(int errorCode) {

                        }
                    });

            }
        }).compose(RxHelper.bindLifecycle((com.trello.rxlifecycle.components.a.a_2) mContext))
                .subscribe(new BaseSubscriber<StoreHotNewsType>(getView()) {
                    @Override
                    public void onSuccess(StoreHotNewsType typeList) {
                        // Passes the result as is. The view ignores a null or empty type list.
                        getView().showNewsTypes(typeList);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().showLoadError();
                    }
                });
    }
}
