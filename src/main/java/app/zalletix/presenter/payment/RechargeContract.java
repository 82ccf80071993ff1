package app.zalletix.presenter.payment;

import android.content.Context;

import app.zalletix.model.javabean.customer.RechargeBean;

import com.u1city.androidframe.framework.mvp.base.BaseView;

import rx.Observable;

/**
 * 充值contract
 */

public interface RechargeContract {

    /**
     * View for adding and modifying a recharge. showRecharge answers add requests and
     * showRechargeAlt answers modify requests.
     */
    interface View extends BaseView {

        /**
         * 展示增加充值信息
         * @param rb 充值模型
         */
        void showRecharge(RechargeBean rb);

        /**
         * 展示修改充值信息
         * @param rb 充值模型
         */
        void showRechargeAlt(RechargeBean rb);


    }
    /**
     * Arguments are recharge, storeId, customerId, in that order, matching the Model methods.
     */
    interface Presenter{

        /**
         * 请求增加充值
         */
        void requestRecharge(String recharge, String storeId, String customerId);

        /**
         * 请求修改充值
         */
        void requestRechargeAlt(String recharge, String storeId, String customerId);
    }
    /**
     * RechargeModel forwards these arguments to the API in the same order they are received.
     */
    interface Model{

        /**
         * 获取增加充值
         * @param context 上下文
         * @param recharge
         * @param storeId
         * @param customerId
         * @return 充值模型observable
         */
        Observable<RechargeBean> fetchRecharge(Context context, String recharge, String storeId, String customerId);

        /**
         * 获取更改充值
         * @param context 上下文
         * @param recharge
         * @param storeId
         * @param customerId
         * @return 充值模型observable
         */
        Observable<RechargeBean> fetchRechargeAlt(Context context, String recharge, String storeId, String customerId);
    }
}
