/*
 * Lays out a three-step recharge. First the recharge options are loaded for a customer and store.
 * Then a third-party payment is requested for an amount and a pay method, and finally the recharge
 * is confirmed by order id. Each Presenter request maps to one Model fetch that returns an
 * Observable of a result bean, and each bean to one View method.
 */
package app.zalletix.presenter.payment;

import android.content.Context;

import app.zalletix.model.javabean.customer.OnlineRechargeBean;
import app.zalletix.model.javabean.customer.OnlineRechargeSuccessBean;
import app.zalletix.model.javabean.pay.ThirdPartyPayBean;

import com.u1city.androidframe.framework.mvp.base.BaseView;

import rx.Observable;

/**
 * The earlier online recharge contract, over OnlineRechargeBean (OnlineRechargePresenter and
 * OnlineRechargeModel); OnlineRechargeContract is the one the recharge page uses.
 */
public interface OnlineRechargeOldContract {

    interface View extends BaseView {

        void showRechargeList(OnlineRechargeBean onlineRechargeBean);

        void showThirdPartyPay(ThirdPartyPayBean thirdPartyPayBean);

        void showRechargeSuccess(OnlineRechargeSuccessBean onlineRechargeSuccessBean);
    }

    interface Presenter {

        void requestOnlineRecharge(String customerId, String storeId);

        /**
         * Needs no customer or store id, only the amount and the pay method, both passed as
         * strings.
         */
        void requestThirdPartyPay(String rechargeAmount, String payMethod);

        void requestRechargeSuccess(String customerId, String orderId);
    }

    interface Model {

        Observable<OnlineRechargeBean> fetchOnlineRecharge(Context context, String customerId, String storeId);

        Observable<ThirdPartyPayBean> fetchThirdPartyPay(Context context, String rechargeAmount, String payMethod);

        Observable<OnlineRechargeSuccessBean> fetchRechargeSuccess(Context context, String customerId, String orderId);
    }
}
