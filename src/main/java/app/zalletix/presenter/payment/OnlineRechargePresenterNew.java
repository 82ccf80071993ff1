/*
 * Drives the newer online recharge screen. Each request method subscribes to one model Observable,
 * composed with RxUtils.bindLifecycle on the context. It then sends the single bean to the
 * matching view method, or the error message to showToast. buildDefaultRechargeBean is a separate,
 * synchronous helper that assembles a fallback OnlineRechargeBeanNew without any network call;
 * nothing in this class calls it.
 */
package app.zalletix.presenter.payment;

import android.content.Context;

import app.zalletix.model.javabean.customer.OnlineRechargeBeanNew;
import app.zalletix.model.javabean.customer.OnlineRechargeSuccessBean;
import app.zalletix.model.javabean.pay.ThirdPartyPayBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.u1city.androidframe.framework.mvp.base.presenter.BasePresenter;
import com.u1city.androidframe.rx.RxUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Presenter for the online recharge page. It always uses OnlineRechargeModelNew and pushes results
 * to an OnlineRechargeContract.View.
 */
public class OnlineRechargePresenterNew extends BasePresenter<OnlineRechargeContract.View> implements OnlineRechargeContract.Presenter {

    /**
     * Set once in the constructor and never reassigned.
     */
    private OnlineRechargeContract.Model model;

    /**
     * The context must be an RxAppCompatActivity, since each request method casts it for
     * bindLifecycle.
     */
    public OnlineRechargePresenterNew(Context context) {
        super(context);
        model = new OnlineRechargeModelNew();
    }


    @Override
    public void requestOnlineRecharge(String customerId, String storeId) {
        model.fetchOnlineRecharge(context, customerId, storeId)
                .compose(RxUtils.bindLifecycle((RxAppCompatActivity) context))
                .subscribe(new Action1<OnlineRechargeBeanNew>() {
                    @Override
                    public void call(OnlineRechargeBeanNew orbn) {
                        // Recharge data goes to showRechargeList; this presenter never calls the
                        // view's showOnlineRecharge.
                        getView().showRechargeList(orbn);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The toast shows the server message emitted by OnlineRechargeModelNew.
                        getView().showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * 创建默认充值项目
     * @return  默认充值项
     */
    public OnlineRechargeBeanNew buildDefaultRechargeBean(){
        // The result holds one recharge item and two pay methods; no other fields of it are set.
        OnlineRechargeBeanNew onlineRechargeBeanNew = new OnlineRechargeBeanNew();
        // Creating an inner-class instance needs an outer instance, so a throwaway
        // OnlineRechargeBeanNew is made here; only the inner object is kept.
        OnlineRechargeBeanNew.OnLineRechargeItem onLineRechargeItem = new OnlineRechargeBeanNew().new OnLineRechargeItem();
        // canClickable "1" is the only property set on the default item; its other fields keep
        // their defaults.
        onLineRechargeItem.setCanClickable("1");
        OnlineRechargeBeanNew.PayMethod wechat = new OnlineRechargeBeanNew().new PayMethod();
        // The pay method codes are the strings "1" and "2", each paired with its display title.
        wechat.setPayMethod("1");
        wechat.setTitle("微信");
        OnlineRechargeBeanNew.PayMethod alipy = new OnlineRechargeBeanNew().new PayMethod();
        alipy.setPayMethod("2");
        alipy.setTitle("支付宝");
        List<OnlineRechargeBeanNew.OnLineRechargeItem> listOne = new ArrayList<>();
        listOne.add(onLineRechargeItem);
        List<OnlineRechargeBeanNew.PayMethod> listTwo = new ArrayList<>();
        // List order here is the order in which the pay methods reach the view.
        listTwo.add(wechat);
        listTwo.add(alipy);

        // Both lists are set on the fresh bean rather than on the throwaway outer instances.
        onlineRechargeBeanNew.setFixedRechargeList(listOne);
        onlineRechargeBeanNew.setSupportPayMethodList(listTwo);

        return onlineRechargeBeanNew;
    }

    @Override
    public void requestThirdPartyPay(String rechargeAmount, String payMethod) {
        model.fetchThirdPartyPay(context, rechargeAmount, payMethod)
                .compose(RxUtils.bindLifecycle((RxAppCompatActivity) context))
                .subscribe(new Action1<ThirdPartyPayBean>() {
                    @Override
                    public void call(ThirdPartyPayBean tpb) {
                        // Receives the bean parsed from the getThirdPartyPay result.
                        getView().showThirdPartyPay(tpb);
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
                    public void call(OnlineRechargeSuccessBean orsb) {
                        // Called once with the bean parsed from the getRechargeSuccess result.
                        getView().showRechargeSuccess(orsb);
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
