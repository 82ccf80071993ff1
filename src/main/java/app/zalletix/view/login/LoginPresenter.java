/*
 * Each public method fires one request with its own Callback subclass, whose deliver decides what
 * to pass to the screen. The shared Callback funnels success, failure and server error into one
 * finish step that fetches the attached view, skips everything if none is attached, and otherwise
 * calls deliver and then onRequestFinished. Failures of the SMS code and code login also show the
 * server's message as a toast.
 */
package app.zalletix.view.login;

import android.content.Context;
import android.text.TextUtils;

import com.u1city.androidframe.common.toast.ToastUtil;
import com.u1city.androidframe.framework.mvp.base.presenter.BasePresenter;
import com.u1city.module.http.HttpCallback;
import com.u1city.module.http.HttpResponse;

import app.zalletix.api.RequestApi;

/**
 * The login screen's requests: the page settings, the SMS code, the code login and the WeChat-linked
 * login. Answers go to the attached LoginViewCallback (none once the screen is gone).
 */
public class LoginPresenter extends BasePresenter<LoginView.LoginViewCallback> {

    public LoginPresenter(Context context) {
        super(context);
    }

    /**
     * On any failure the screen gets null, whether the server answered with an error or sent
     * nothing at all.
     */
    public void requestLoginConfig(String userId, String businessId) {
        RequestApi.getInstance().getLoginConfig(userId, businessId, new Callback() {
            @Override
            void deliver(LoginView.LoginViewCallback view, boolean ok, HttpResponse response) {
                view.onLoginConfigResult(ok ? response : null);
            }
        });
    }

    /**
     * Example: on a failed answer carrying a message, the toast appears first, then
     * onSendCodeResult(false, response); on a server error the response is null, so no toast
     * shows.
     */
    public void sendVerificationCode(String phone, int type, String businessId, String countryCode) {
        RequestApi.getInstance().sendVerificationCode(phone, type, businessId, countryCode, new Callback() {
            @Override
            void deliver(LoginView.LoginViewCallback view, boolean ok, HttpResponse response) {
                if (!ok) {
                    showMessage(response);
                }
                // Called for success and failure alike, with the ok flag telling them apart.
                view.onSendCodeResult(ok, response);
            }
        });
    }

    /**
     * Same pattern as sendVerificationCode: a toast only on failure, then onLoginResult in every
     * case where the view is attached.
     */
    public void loginByCode(String account, String phone, int type, String password, String businessId, String code,
                            String countryCode) {
        RequestApi.getInstance().loginByCode(account, phone, type, password, businessId, code, countryCode, new Callback() {
            @Override
            void deliver(LoginView.LoginViewCallback view, boolean ok, HttpResponse response) {
                if (!ok) {
                    showMessage(response);
                }
                view.onLoginResult(ok, response);
            }
        });
    }

    /** The screen shows the message of a refused login itself. */
    public void loginWithWechat(String account, String phone, int type, String password, String businessId, String code,
                                String countryCode, String oldMemberId, String openId, String nickName, String headUrl,
                                String gender, String guiderPhone) {
        RequestApi.getInstance().loginWithWechat(account, phone, type, password, businessId, code, countryCode,
                oldMemberId, openId, nickName, headUrl, gender, guiderPhone, new Callback() {
                    @Override
                    void deliver(LoginView.LoginViewCallback view, boolean ok, HttpResponse response) {
                        // On a server error the response is null and onRegisterLoginResult is
                        // skipped, but onRequestFinished still runs.
                        if (response != null) {
                            view.onRegisterLoginResult(ok, response);
                        }
                    }
                });
    }

    /**
     * A null response or an empty message shows nothing.
     */
    private void showMessage(HttpResponse response) {
        if (response != null && !TextUtils.isEmpty(response.getMessage())) {
            ToastUtil.show(context, response.getMessage());
        }
    }

    /** Hands every answer (null when the server gave none) to deliver, then onRequestFinished. */
    private abstract class Callback extends HttpCallback {

        /**
         * Uses the presenter's context, which is reachable because Callback is an inner,
         * non-static class.
         */
        Callback() {
            super(context);
        }

        abstract void deliver(LoginView.LoginViewCallback view, boolean ok, HttpResponse response);

        @Override
        public void onSuccess(HttpResponse response) {
            // Declares no exception, unlike the news presenter's onSuccess, so deliver
            // implementations must not throw checked exceptions.
            finish(true, response);
        }

        @Override
        public void onFailure(HttpResponse response) {
            // The base failure handling runs before the screen is told.
            super.onFailure(response);
            finish(false, response);
        }

        @Override
        public void onServerError(int errorNo) {
            // The base handler runs first, then finish with a null response, since a server error
            // carries no HttpResponse.
            super.onServerError(errorNo);
            finish(false, null);
        }

        private void finish(boolean ok, HttpResponse response) {
            // A detached screen gets neither the result nor onRequestFinished; the answer is
            // simply dropped.
            LoginView.LoginViewCallback view = getView();
            if (view != null) {
                deliver(view, ok, response);
                // Always after deliver, so the screen sees the result before being told the
                // request ended.
                view.onRequestFinished();
            }
        }
    }
}
