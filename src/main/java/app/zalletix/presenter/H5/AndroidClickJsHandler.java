/*
 * Its one method runs on a WebView background thread when a page calls it, so it posts the change
 * to the main thread. Inside any activity other than U1CityWebViewActivity the call does nothing.
 */
package app.zalletix.presenter.H5;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import app.zalletix.view.H5.U1CityWebViewActivity;

/**
 * The bridge a page sees as window.android: what the page's own buttons ask of the app screen.
 */
public class AndroidClickJsHandler {

    private final Activity activity;

    public AndroidClickJsHandler(Activity activity) {
        this.activity = activity;
    }

    /** A page with a title bar of its own hides the app's one. */
    @JavascriptInterface
    public void setTitleBarVisible(final boolean visible) {
        if (activity instanceof U1CityWebViewActivity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((U1CityWebViewActivity) activity).setTitleBarVisible(visible);
                }
            });
        }
    }
}
