package app.zalletix.presenter.payment;

import android.content.Context;

import app.zalletix.model.javabean.customer.OnlineRechargeBeanNew;
import app.zalletix.model.javabean.customer.OnlineRechargeSuccessBean;
import app.zalletix.model.javabean.pay.ThirdPartyPayBean;

import com.u1city.androidframe.framework.mvp.base.BaseView;

import rx.Observable;

/**
 * 在线充值contract
 */

public interface OnlineRechargeContract {


    /**
     * View for the online recharge page. The presenter calls it through getView() when each
     * request returns.
     */
    interface View extends BaseView {

        /**
         * 展示在线充值数据
         * @param orb 在线充值数据模型
         */
        void showOnlineRecharge(OnlineRechargeBeanNew orb);

        /**
         * 展示充值成功
         * @param orsb  充值成功数据模型
         */
        void showRechargeSuccess(OnlineRechargeSuccessBean orsb);

        /**
         * 展示第三方支付页面数据
         * @param tpb  第三方支付页面模型
         */
        void showThirdPartyPay(ThirdPartyPayBean tpb);

        /**
         * 展示充值列表
         * @param onlineRechargeBeanNew 在线充值实体
         */
        void showRechargeList(OnlineRechargeBeanNew onlineRechargeBeanNew);
    }

    /**
     * OnlineRechargePresenterNew reports any error to
     * the view as a toast of the throwable's message.
     */
    interface Presenter{

        /**
         * 请求在线充值
         */
        void requestOnlineRecharge(String customerId, String storeId);

        /**
         * 请求第三方支付
         */
        void requestThirdPartyPay(String rechargeAmount, String payMethod);

        /**
         * 请求充值成功
         */
        void requestRechargeSuccess(String customerId, String orderId);
    }

    /**
     * OnlineRechargeModelNew implements this. Each method emits one parsed bean and completes, or
     * errors with the server's message.
     */
    interface Model{

        /**
         * 获取在线充值数据
         * @param context 上下文
         * @param customerId
         * @param storeId
         * @return 在线充值数据模型observable
         */
        Observable<OnlineRechargeBeanNew> fetchOnlineRecharge(Context context, String customerId, String storeId);

        /**
         * 获取第三方支付数据
         * @param context 上下文
         * @param rechargeAmount
         * @param payMethod
         * @return 第三方支付数据模型observable
         */
        Observable<ThirdPartyPayBean> fetchThirdPartyPay(Context context, String rechargeAmount, String payMethod);

        /**
         *     充值成功数据
         * @param context 上下文
         * @param customerId
         * @param orderId
         * @return 充值成功数据模型observable
         */
        Observable<OnlineRechargeSuccessBean> fetchRechargeSuccess(Context context, String customerId, String orderId);
    }
}
