/*
 * Wires the wallet screen in three layers: the presenter's requestWallet asks the model for the
 * customer's wallet and hands the result to showWallet. The model returns an Observable, so the
 * presenter can tie the request to the screen's lifecycle.
 */
package app.zalletix.presenter.payment;

import android.content.Context;

import app.zalletix.model.javabean.customer.MyWalletBean;

import com.u1city.androidframe.framework.mvp.base.BaseView;

import rx.Observable;

/**
 * 我的钱包contract: the wallet's model (WalletModel). Its screen, MyWalletActivity, is the member
 * centre's.
 */
public interface WalletContract {

    interface View extends BaseView {

        /** Shows the balance and the paid recharges. */
        void showWallet(MyWalletBean wallet);
    }

    interface Presenter {

        /** Fetches the customer's wallet for the view. */
        void requestWallet(String customerId);
    }

    interface Model {

        /** Emits the customer's wallet once and completes, or errors with the server's message. */
        Observable<MyWalletBean> fetchWallet(Context context, String customerId);
    }
}
