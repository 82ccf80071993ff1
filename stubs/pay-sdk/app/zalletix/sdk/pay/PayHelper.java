// Stand-in for the app's pay helper over the WeChat Pay and Alipay SDKs (not served here). No pay app
// takes money here, so a payment is NOT made: the answer is -1 (failed) unless a test's own call to
// setNextResult chose the answer of the next payment. The answer arrives later on the main thread,
// as a pay app's does when the user comes back from it. A payment a test made succeed is first reported
// to the shop's server (the server replacement's recharge/notify), as the pay platform does.
package app.zalletix.sdk.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.u1city.module.http.HttpCallback;
import com.u1city.module.http.HttpClient;
import com.u1city.module.http.HttpResponse;

import java.util.HashMap;
import java.util.Map;

import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.pay.ThirdPartyPayBean;

public class PayHelper {

    private static final int PAID = 0;
    private static final int NOT_PAID = -1;
    private static int nextResult = NOT_PAID;

    private final Activity activity;
    private final PayResultCallback callback;

    public PayHelper(Activity activity, PayResultCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /** For tests: the pay app's answer (0 paid, -1 failed, -2 cancelled) to the next payment only. */
    public static void setNextResult(int outType) {
        nextResult = outType;
    }

    /** Hands the order to the pay app of payMethod ("1" WeChat, "2" Alipay); scene 1 = a recharge. */
    public void pay(ThirdPartyPayBean order, int payMethod, int scene) {
        final int result = nextResult;
        nextResult = NOT_PAID;
        if (result == PAID) {
            Map<String, String> notice = new HashMap<>();
            notice.put("customerId", AppSession.getCustomerId());
            notice.put("orderId", order.getOrderId());
            HttpClient.post(activity, AppSession.getBaseUrl() + "/api/recharge/notify", notice, new HttpCallback(activity) {
                @Override
                public void onSuccess(HttpResponse response) {
                    callback.onPayResult(PAID);
                }

                @Override
                public void onFailure(HttpResponse response) {
                    callback.onPayResult(NOT_PAID);
                }

                @Override
                public void onServerError(int errorNo) {
                    callback.onPayResult(NOT_PAID);
                }
            });
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onPayResult(result);
            }
        });
    }
}
