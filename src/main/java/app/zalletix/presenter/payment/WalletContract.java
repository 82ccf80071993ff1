package app.zalletix.presenter.payment;

import android.content.Context;

import app.zalletix.model.javabean.customer.MyWalletBean;

import rx.Observable;

/**
 * 我的钱包contract: the wallet's model (WalletModel). Its screen, MyWalletActivity, is the member
 * centre's.
 */
public interface WalletContract {

    interface Model {

        /** Emits the customer's wallet once and completes, or errors with the server's message. */
        Observable<MyWalletBean> fetchWallet(Context context, String customerId);
    }
}
