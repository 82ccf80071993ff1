/*
 * Wraps the add-recharge and modify-recharge requests as RxJava 1 Observables for
 * RechargeContract. On subscription, both methods send recharge, storeId and customerId. Each
 * parses the response result into a RechargeBean with JsonUtils and emits it once before
 * onCompleted. Unlike the other payment models here, the failure path first runs HttpCallback's
 * own onFailure and then emits onError with the server's message.
 */
package app.zalletix.presenter.payment;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.customer.RechargeBean;

import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.http.HttpCallback;
import com.u1city.module.http.HttpResponse;

import rx.Observable;
import rx.Subscriber;

/**
 * 充值page的model
 */

public class RechargeModel implements RechargeContract.Model {


    @Override
    public Observable<RechargeBean> fetchRecharge(final Context context, final String recharge, final String storeId, final String customerId) {
        return Observable.create(new Observable.OnSubscribe<RechargeBean>() {
            @Override
            public void call(final Subscriber<? super RechargeBean> subscriber) {
                // Goes to addRecharge; fetchRechargeAlt sends the same arguments to modifyRecharge
                // instead.
                RequestApi.getInstance().addRecharge(recharge, storeId, customerId, new HttpCallback(context, true, false) {
                    @Override
                    public void onSuccess(HttpResponse response) throws Exception {
                        // If JsonUtils throws, the exception leaves onSuccess before onNext.
                        RechargeBean bean = JsonUtils.getInstance().fromJson(response.getResult(), RechargeBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onServerError(int errorNo) {

                    }

                    @Override
                    public void onFailure(HttpResponse response) {
                        // The base handling runs before onError, so its effects happen before any
                        // subscriber sees the error.
                        super.onFailure(response);
                        subscriber.onError(new Throwable(response.getMessage()));
                    }
                });
            }
        });
    }

    @Override
    public Observable<RechargeBean> fetchRechargeAlt(final Context context, final String recharge, final String storeId, final String customerId) {
        return Observable.create(new Observable.OnSubscribe<RechargeBean>() {
            @Override
            public void call(final Subscriber<? super RechargeBean> subscriber) {
                // Same argument order as fetchRecharge: recharge, storeId, customerId.
                RequestApi.getInstance().modifyRecharge(recharge, storeId, customerId, new HttpCallback(context, true, false) {
                    @Override
                    public void onSuccess(HttpResponse response) throws Exception {
                        // Parsed the same way as in fetchRecharge.
                        RechargeBean bean = JsonUtils.getInstance().fromJson(response.getResult(), RechargeBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onServerError(int errorNo) {

                    }

                    @Override
                    public void onFailure(HttpResponse response) {
                        // Base handling runs first, then the error carrying the server's message.
                        super.onFailure(response);
                        subscriber.onError(new Throwable(response.getMessage()));
                    }
                });
            }
        });
    }
}
