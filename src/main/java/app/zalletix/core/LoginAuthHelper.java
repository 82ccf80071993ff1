/*
 * Finishes a login in two steps. checkLogin reads the member out of the server's answer through
 * OrderNavigator.userOf, keeps it in AppSession when one is found, and reports RESULT_LOGGED_IN or
 * RESULT_FAILED to the LoginAuthCallback. The caller then passes that code to handleResult, which
 * opens the main screen only for RESULT_LOGGED_IN.
 */
package app.zalletix.core;

import android.app.Activity;

import org.json.JSONObject;

import app.zalletix.model.javabean.UserBean;
import app.zalletix.navigation.OrderNavigator;

/**
 * The end of a code login whose member has a password set (Result.isSettingPassword != 0): checkLogin
 * takes the member of the server's answer into the session and reports the outcome; handleResult then
 * goes on as after any login.
 */
public final class LoginAuthHelper {

    /** The member is logged in. */
    public static final int RESULT_LOGGED_IN = 1;
    /** The answer held no member. */
    public static final int RESULT_FAILED = 0;

    private LoginAuthHelper() {
    }

    /**
     * @param account  the account typed in, if any (the code login has none)
     * @param response the server's whole answer to the login (envelope with Result)
     */
    public static void checkLogin(Activity activity, LoginAuthCallback callback, String account, JSONObject response,
                                  String phone, String code) {
        UserBean user = OrderNavigator.userOf(response, phone);
        // AppSession is only called when a member was found, so an answer with no member leaves
        // the session untouched.
        if (user != null) {
            AppSession.saveUser(user);
        }
        // Every call reaches both callbacks, whether or not the login worked, and onResult always
        // comes before onComplete.
        callback.onResult(user != null ? RESULT_LOGGED_IN : RESULT_FAILED);
        callback.onComplete();
    }

    /** type: the login type (2 = SMS code); code: the SMS code used. */
    public static void handleResult(int resultCode, Activity activity, int type, String code) {
        if (resultCode == RESULT_LOGGED_IN) {
            OrderNavigator.startMain(activity);
        }
    }

    public interface LoginAuthCallback {
        void onResult(int resultCode);

        void onComplete();
    }
}
