/*
 * Supplies the newer online recharge flow for OnlineRechargeContract, turning three RequestApi
 * calls into RxJava 1 Observables that only send their request when subscribed. It differs from
 * OnlineRechargeModel in its first call, which goes to getOnlineRechargeNew and parses into
 * OnlineRechargeBeanNew. The third-party pay and recharge-success calls use the same endpoints and
 * beans as OnlineRechargeModel. Each successful result string is parsed by JsonUtils and emitted
 * once before onCompleted. Each failure response becomes onError with the server's message, which
 * OnlineRechargePresenterNew shows as a toast.
 */
package app.zalletix.presenter.payment;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.customer.OnlineRechargeBeanNew;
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

public class OnlineRechargeModelNew implements OnlineRechargeContract.Model {



    /**
     * Emits one OnlineRechargeBeanNew, which OnlineRechargePresenterNew hands to showRechargeList.
     */
    @Override
    public Observable<OnlineRechargeBeanNew> fetchOnlineRecharge(final Context context, final String customerId, final String storeId) {
        return Observable.create(new Observable.OnSubscribe<OnlineRechargeBeanNew>() {
            @Override
            public void call(final Subscriber<? super OnlineRechargeBeanNew> subscriber) {
                // A literal "0" is always sent between customerId and storeId.
                RequestApi.getInstance().getOnlineRechargeNew(customerId, "0", storeId, new HttpCallback(context, true, false) {
                    @Override
                    public void onSuccess(HttpResponse response) throws Exception {
                        // If JsonUtils throws, the exception leaves onSuccess before onNext, and
                        // this method itself emits nothing for that response.
                        OnlineRechargeBeanNew orbn = JsonUtils.getInstance().fromJson(response.getResult(), OnlineRechargeBeanNew.class);
                        subscriber.onNext(orbn);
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
     * The request and parsing match OnlineRechargeModel.fetchThirdPartyPay.
     */
    @Override
        public Observable<ThirdPartyPayBean> fetchThirdPartyPay(final Context context, final String rechargeAmount, final String payMethod) {
        return Observable.create(new Observable.OnSubscribe<ThirdPartyPayBean>() {
            @Override
            public void call(final Subscriber<? super ThirdPartyPayBean> subscriber) {
                RequestApi.getInstance().getThirdPartyPay(rechargeAmount, payMethod, new HttpCallback(context, true, false) {
                    @Override
                    public void onSuccess(HttpResponse response) throws Exception {
                        // The whole result string is parsed into a ThirdPartyPayBean and emitted
                        // once.
                        ThirdPartyPayBean bean = JsonUtils.getInstance().fromJson(response.getResult(), ThirdPartyPayBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onServerError(int errorNo) {

                    }

                    @Override
                    public void onFailure(HttpResponse response) {
                        // The server's message becomes the error text that the presenter shows as
                        // a toast.
                        subscriber.onError(new Throwable(response.getMessage()));
                    }
                });
            }
        });
    }

    /**
     * Asks getRechargeSuccess for the customer's recharge order.
     * The result is one OnlineRechargeSuccessBean.
     */
    @Override
    public Observable<OnlineRechargeSuccessBean> fetchRechargeSuccess(final Context context, final String customerId, final String orderId) {
        return Observable.create(new Observable.OnSubscribe<OnlineRechargeSuccessBean>() {
            @Override
            public void call(final Subscriber<? super OnlineRechargeSuccessBean> subscriber) {
                // customerId and orderId are passed through exactly as given.
                RequestApi.getInstance().getRechargeSuccess(customerId, orderId, new HttpCallback(context, true, false) {
                    @Override
                    public void onSuccess(HttpResponse response) throws Exception {
                        // A throw from JsonUtils here leaves onSuccess before anything is emitted.
                        OnlineRechargeSuccessBean bean = JsonUtils.getInstance().fromJson(response.getResult(), OnlineRechargeSuccessBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onServerError(int errorNo) {

                    }

                    @Override
                    public void onFailure(HttpResponse response) {
                        // Only the message of the failed response is kept.
                        subscriber.onError(new Throwable(response.getMessage()));
                    }
                });
            }
        });
    }
}
