/*
 * Fetches data for the older online recharge flow from RequestApi and exposes each call as an
 * RxJava 1 Observable for OnlineRechargeOldContract. All three methods follow one pattern. The
 * request is sent only when the Observable is subscribed. A successful response's result string is
 * parsed by JsonUtils into the bean class, and that bean is emitted once, followed by onCompleted.
 * A failure response becomes onError with the server's message, which OnlineRechargePresenter
 * shows as a toast.
 */
package app.zalletix.presenter.payment;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.customer.OnlineRechargeBean;
import app.zalletix.model.javabean.customer.OnlineRechargeSuccessBean;
import app.zalletix.model.javabean.pay.ThirdPartyPayBean;

import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.http.HttpCallback;
import com.u1city.module.http.HttpResponse;

import rx.Observable;
import rx.Subscriber;

/**
 * 在线充值model
 */

public class OnlineRechargeModel implements OnlineRechargeOldContract.Model {


    /**
     * Loads recharge data for one customer in one store and emits it as a single
     * OnlineRechargeBean.
     */
    @Override
    public Observable<OnlineRechargeBean> fetchOnlineRecharge(final Context context, final String customerId, final String storeId) {
        return Observable.create(new Observable.OnSubscribe<OnlineRechargeBean>() {
            @Override
            public void call(final Subscriber<? super OnlineRechargeBean> subscriber) {
                // All three requests in this class build their HttpCallback with the same
                // arguments: context, true, false.
                RequestApi.getInstance().getOnlineRecharge(customerId, storeId, new HttpCallback(context, true, false) {
                    @Override
                    public void onSuccess(HttpResponse response) throws Exception {
                        // response.getResult() is parsed as a whole; if JsonUtils throws, the
                        // exception leaves onSuccess, which declares throws Exception, before
                        // onNext is reached.
                        OnlineRechargeBean bean = JsonUtils.getInstance().fromJson(response.getResult(), OnlineRechargeBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onServerError(int errorNo) {

                    }

                    @Override
                    public void onFailure(HttpResponse response) {
                        // Only the response message is carried over; no other part of the
                        // HttpResponse reaches the subscriber.
                        subscriber.onError(new Throwable(response.getMessage()));
                    }
                });
            }
        });
    }

    /**
     * Same flow as fetchOnlineRecharge, but it loads the third-party payment page data for the
     * recharge amount and pay method.
     */
    @Override
    public Observable<ThirdPartyPayBean> fetchThirdPartyPay(final Context context, final String rechargeAmount, final String payMethod) {
        return Observable.create(new Observable.OnSubscribe<ThirdPartyPayBean>() {
            @Override
            public void call(final Subscriber<? super ThirdPartyPayBean> subscriber) {
                // Amount and pay method are sent as the strings given, with no checks in this
                // class.
                RequestApi.getInstance().getThirdPartyPay(rechargeAmount, payMethod, new HttpCallback(context, true, false) {
                    @Override
                    public void onSuccess(HttpResponse response) throws Exception {
                        // Parsed the same way as in fetchOnlineRecharge, but into a
                        // ThirdPartyPayBean.
                        ThirdPartyPayBean bean = JsonUtils.getInstance().fromJson(response.getResult(), ThirdPartyPayBean.class);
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

    /**
     * Emits one OnlineRechargeSuccessBean for the customer's recharge order.
     */
    @Override
    public Observable<OnlineRechargeSuccessBean> fetchRechargeSuccess(final Context context, final String customerId, final String orderId) {
        return Observable.create(new Observable.OnSubscribe<OnlineRechargeSuccessBean>() {
            @Override
            public void call(final Subscriber<? super OnlineRechargeSuccessBean> subscriber) {
                // Both ids go to getRechargeSuccess unchanged, and the result is parsed into an
                // OnlineRechargeSuccessBean below.
                RequestApi.getInstance().getRechargeSuccess(customerId, orderId, new HttpCallback(context, true, false) {
                    @Override
                    public void onSuccess(HttpResponse response) throws Exception {
                        OnlineRechargeSuccessBean bean = JsonUtils.getInstance().fromJson(response.getResult(), OnlineRechargeSuccessBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onServerError(int errorNo) {

                    }

                    @Override
                    public void onFailure(HttpResponse response) {
                        // OnlineRechargePresenter passes this message to showToast.
                        subscriber.onError(new Throwable(response.getMessage()));
                    }
                });
            }
        });
    }
}
