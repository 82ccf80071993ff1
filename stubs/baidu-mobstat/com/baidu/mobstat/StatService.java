// Stand-in for Baidu Mobstat (com.baidu.mobstat), which no registry here serves. Analytics is a
// plain stand-in: page calls record nothing. bindJSInterface installs the given WebViewClient on the
// WebView (as the real call does while adding its statistics bridge): the app sets its client only
// through this call.
package com.baidu.mobstat;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class StatService {

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }

    public static void bindJSInterface(Context context, WebView webView, WebViewClient client) {
        webView.setWebViewClient(client);
    }
}
