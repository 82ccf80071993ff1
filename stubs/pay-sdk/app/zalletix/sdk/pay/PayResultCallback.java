// Stand-in for the app's pay helper over the WeChat Pay and Alipay SDKs (not served here): the answer
// of the pay app to one payment.
package app.zalletix.sdk.pay;

public interface PayResultCallback {

    /** 0 = paid, -1 = failed, -2 = cancelled by the user. */
    void onPayResult(int outType);
}
