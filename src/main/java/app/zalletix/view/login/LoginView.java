/*
 * Callbacks from LoginPresenter to its screen, one per request kind, plus onRequestFinished, which
 * follows each delivered result; none is called once the screen is detached.
 */
package app.zalletix.view.login;

import com.u1city.androidframe.framework.mvp.base.BaseView;
import com.u1city.module.http.HttpResponse;

/**
 * What the login presenter reports to its screen.
 */
public interface LoginView {

    /**
     * Extends BaseView, so it is the view type LoginPresenter's BasePresenter attaches and returns
     * from getView.
     */
    interface LoginViewCallback extends BaseView {

        /** The login page's settings (isOpenStoreScanCode, protocolTitle, countrySwitch); null when none came. */
        void onLoginConfigResult(HttpResponse response);

        /** The code was sent (existPhone in the answer) or not. */
        void onSendCodeResult(boolean isSuccess, HttpResponse response);

        /** The answer to a code login; on failure the server's message has been shown. */
        void onLoginResult(boolean isSuccess, HttpResponse response);

        /** The answer to a WeChat-linked (register) login. */
        void onRegisterLoginResult(boolean isSuccess, HttpResponse response);

        void onCheckResult(HttpResponse response);

        /** Any request of the presenter has ended, whatever its answer. */
        void onRequestFinished();

        void onCheckPhone(boolean isSuccess);
    }
}
