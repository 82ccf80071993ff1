/*
 * Connects the older online recharge screen to OnlineRechargeModel. Each request method subscribes
 * to one model Observable and pushes the single result to the view, or shows the error's message
 * as a toast. The model is created in the constructor rather than passed in. Each subscription is
 * composed with RxUtils.bindLifecycle on the context, which therefore has to be an
 * RxAppCompatActivity.
 */
package app.zalletix.presenter.payment;

import android.content.Context;

import app.zalletix.model.javabean.customer.OnlineRechargeBean;
import app.zalletix.model.javabean.customer.OnlineRechargeSuccessBean;
import app.zalletix.model.javabean.pay.ThirdPartyPayBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.u1city.androidframe.framework.mvp.base.presenter.BasePresenter;
import com.u1city.androidframe.rx.RxUtils;

import rx.functions.Action1;

public class OnlineRechargePresenter extends BasePresenter<OnlineRechargeOldContract.View> implements OnlineRechargeOldContract.Presenter {

    /**
     * Created in the constructor and never reassigned.
     */
    private OnlineRechargeOldContract.Model model;

    /**
     * BasePresenter keeps the context, and each request method casts it to RxAppCompatActivity.
     * Any other Context type fails with ClassCastException at the first request.
     */
    public OnlineRechargePresenter(Context context) {
        super(context);
        model = new OnlineRechargeModel();
    }


    @Override
    public void requestOnlineRecharge(String customerId, String storeId) {
        model.fetchOnlineRecharge(context, customerId, storeId)
                .compose(RxUtils.bindLifecycle((RxAppCompatActivity) context))
                .subscribe(new Action1<OnlineRechargeBean>() {
                    @Override
                    public void call(OnlineRechargeBean onlineRechargeBean) {
                        // The recharge data is sent to showRechargeList.
                        getView().showRechargeList(onlineRechargeBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The toast text is the server message taken from OnlineRechargeModel's
                        // onFailure.
                        getView().showToast(throwable.getMessage());
                    }
                });
    }

    @Override
    public void requestThirdPartyPay(String rechargeAmount, String payMethod) {
        model.fetchThirdPartyPay(context, rechargeAmount, payMethod)
                .compose(RxUtils.bindLifecycle((RxAppCompatActivity) context))
                .subscribe(new Action1<ThirdPartyPayBean>() {
                    @Override
                    public void call(ThirdPartyPayBean thirdPartyPayBean) {
                        // Receives the bean parsed from the getThirdPartyPay result.
                        getView().showThirdPartyPay(thirdPartyPayBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        getView().showToast(throwable.getMessage());
                    }
                });
    }

    @Override
    public void requestRechargeSuccess(String customerId, String orderId) {
        model.fetchRechargeSuccess(context, customerId, orderId)
                .compose(RxUtils.bindLifecycle((RxAppCompatActivity) context))
                .subscribe(new Action1<OnlineRechargeSuccessBean>() {
                    @Override
                    public void call(OnlineRechargeSuccessBean onlineRechargeSuccessBean) {
                        // Called once with the bean parsed from the getRechargeSuccess result.
                        getView().showRechargeSuccess(onlineRechargeSuccessBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        getView().showToast(throwable.getMessage());
                    }
                });
    }

    @Override
    public void onStop() {

    }
}
