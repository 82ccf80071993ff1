/*
 * Loads one customer's wallet data from RequestApi.getMyWallet as an RxJava 1 Observable for
 * WalletContract. The request is sent on subscription. A successful result string is parsed by
 * JsonUtils into a MyWalletBean and emitted once before onCompleted. A failure response becomes
 * onError with the server's message.
 */
package app.zalletix.presenter.payment;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.customer.MyWalletBean;

import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.http.HttpCallback;
import com.u1city.module.http.HttpResponse;

import rx.Observable;
import rx.Subscriber;

/**
 * 我的钱包model
 */

public class WalletModel implements WalletContract.Model {


    @Override
    public Observable<MyWalletBean> fetchWallet(final Context context, final String customerId) {
        return Observable.create(new Observable.OnSubscribe<MyWalletBean>() {
            @Override
            public void call(final Subscriber<? super MyWalletBean> subscriber) {
                RequestApi.getInstance().getMyWallet(customerId,new HttpCallback(context,true,false) {
                    @Override
                    public void onSuccess(HttpResponse response) throws Exception {
                        // If parsing throws, the exception leaves onSuccess before onNext is
                        // reached.
                        MyWalletBean bean = JsonUtils.getInstance().fromJson(response.getResult(), MyWalletBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onServerError(int errorNo) {

                    }

                    @Override
                    public void onFailure(HttpResponse response) {
                        subscriber.onError(new Throwable(response.getMessage()));
                    }
                });
            }
        });
    }
}
