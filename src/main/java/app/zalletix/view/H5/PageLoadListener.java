/*
 * Mirrors WebViewClient's page events, each method taking the same arguments as the WebViewClient
 * method of similar name. A screen can use it to follow a page's start, finish, errors and SSL
 * errors, and to decide whether a url loads.
 */
package app.zalletix.view.H5;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

/**
 * What CommonWebView's WebViewClient hands on of a page's loading.
 */
public interface PageLoadListener {

    void onPageStarted2(WebView view, String url, Bitmap favicon);

    /** True when the web view must not load the url itself (the listener took care of it). */
    boolean shouldOverrideUrl(WebView view, String url);

    void onPageFinished2(WebView view, String url);

    void onReceivedError2(WebView view, int errorCode, String description, String failingUrl);

    void onReceivedSslError2(WebView view, SslErrorHandler handler, SslError error);
}
