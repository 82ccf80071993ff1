/*
 * Subscribes to the model's wallet Observable with two Action1 handlers. One shows the wallet and
 * the other toasts the error's message, and both are skipped once the view is gone.
 */
package app.zalletix.presenter.payment;

import android.content.Context;

import app.zalletix.model.javabean.customer.MyWalletBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.u1city.androidframe.framework.mvp.base.presenter.BasePresenter;
import com.u1city.androidframe.rx.RxUtils;

import rx.functions.Action1;

/**
 * 我的钱包presenter: fetches the wallet through WalletModel and hands it to the wallet screen; a
 * failure is toasted with the server's message. The context is the screen (an RxAppCompatActivity).
 */
public class WalletPresenter extends BasePresenter<WalletContract.View> implements WalletContract.Presenter {

    /**
     * Created with the presenter, so each presenter has its own WalletModel.
     */
    private final WalletContract.Model model = new WalletModel();

    public WalletPresenter(Context context) {
        super(context);
    }

    @Override
    public void requestWallet(String customerId) {
        // The cast requires the context given to the constructor to be an RxAppCompatActivity; any
        // other context throws ClassCastException here. The composed binding ties the subscription
        // to that activity.
        model.fetchWallet(context, customerId)
                .compose(RxUtils.<MyWalletBean>bindLifecycle((RxAppCompatActivity) context))
                .subscribe(new Action1<MyWalletBean>() {
                    @Override
                    public void call(MyWalletBean wallet) {
                        if (getView() != null) {
                            getView().showWallet(wallet);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (getView() != null) {
                            // The throwable's message is shown unchanged, so an error without a
                            // message passes null to showToast.
                            getView().showToast(throwable.getMessage());
                        }
                    }
                });
    }
}
