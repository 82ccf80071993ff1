/*
 * Runs small scripts in the page through evaluateJavascript and receives the page's answers
 * through the @JavascriptInterface methods. Each answer is wrapped in an Answer and posted to the
 * main thread, where it reaches the loader set by setWebSourceLoader. Asking and answering methods
 * pair by name; getShareInfo, for instance, triggers three separate answers. The loader may be set
 * after construction; answers arriving before it is set, or while the activity is finishing, are
 * dropped.
 */
package app.zalletix.presenter.H5;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * The bridge a page sees as window.local_obj. The app asks the page (getTitle, getAppTitle,
 * getShareInfo, getbusinessItemId run a script in it) and the page answers by calling the
 * methods below, which hand the answer to the WebSourceLoader on the main thread. A page gives its
 * app title, share title/content/picture and goods id as meta tags (name appTitle, shareTitle,
 * shareContent, sharePic, businessItemId), its page title as its document title, or calls the
 * methods itself.
 */
public class WebSourceJsHandler {

    private final WebView webView;
    private final Activity activity;
    /**
     * Read on the main thread when an answer is delivered, not when the page called, so a loader
     * set in between still gets the answer.
     */
    private WebSourceLoader loader;

    public WebSourceJsHandler(WebView webView, Activity activity) {
        this.webView = webView;
        this.activity = activity;
    }

    public void setWebSourceLoader(WebSourceLoader loader) {
        this.loader = loader;
    }

    public void getTitle() {
        ask("loadTitle(document.title)");
    }

    public void getAppTitle() {
        ask("loadAppTitle(" + meta("appTitle") + ")");
    }

    /**
     * Three calls in one script; ask adds the window.local_obj. prefix only to the first, so the
     * other two carry it themselves.
     */
    public void getShareInfo() {
        ask("loadShareTitle(" + meta("shareTitle") + ");window.local_obj.loadShareContent(" + meta("shareContent")
                + ");window.local_obj.loadSharePic(" + meta("sharePic") + ")");
    }

    public void getbusinessItemId() {
        ask("businessItemId(" + meta("businessItemId") + ")");
    }

    @JavascriptInterface
    public void loadTitle(final String pageTitle) {
        deliver(new Answer() {
            @Override
            public void to(WebSourceLoader loader) {
                loader.loadTitle(pageTitle);
            }
        });
    }

    @JavascriptInterface
    public void loadAppTitle(final String appTitle) {
        deliver(new Answer() {
            @Override
            public void to(WebSourceLoader loader) {
                loader.loadAppTitle(appTitle);
            }
        });
    }

    /**
     * No asking method here triggers loadLike; it arrives only when a page calls it on its own.
     */
    @JavascriptInterface
    public void loadLike(final boolean isLike) {
        deliver(new Answer() {
            @Override
            public void to(WebSourceLoader loader) {
                loader.loadLike(isLike);
            }
        });
    }

    @JavascriptInterface
    public void loadShareTitle(final String shareTitle) {
        deliver(new Answer() {
            @Override
            public void to(WebSourceLoader loader) {
                loader.loadShareTitle(shareTitle);
            }
        });
    }

    @JavascriptInterface
    public void loadShareContent(final String shareContent) {
        deliver(new Answer() {
            @Override
            public void to(WebSourceLoader loader) {
                loader.loadShareContent(shareContent);
            }
        });
    }

    @JavascriptInterface
    public void loadSharePic(final String sharePic) {
        deliver(new Answer() {
            @Override
            public void to(WebSourceLoader loader) {
                loader.loadSharePic(sharePic);
            }
        });
    }

    @JavascriptInterface
    public void businessItemId(final String businessItemId) {
        deliver(new Answer() {
            @Override
            public void to(WebSourceLoader loader) {
                loader.businessItemId(businessItemId);
            }
        });
    }

    private interface Answer {
        void to(WebSourceLoader loader);
    }

    /** Page scripts call in on the web view's own thread; the loader works on views. */
    private void deliver(final Answer answer) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When there is no loader or the activity is finishing, the answer is dropped
                // without notice.
                if (loader != null && !activity.isFinishing()) {
                    answer.to(loader);
                }
            }
        });
    }

    private void ask(String call) {
        // The null callback ignores the script's return value, since the answers come back through
        // the bridge methods instead.
        webView.evaluateJavascript("window.local_obj." + call, null);
    }

    private static String meta(String name) {
        // The script gives the named meta tag's content, or an empty string when the page has no
        // such tag, so the answering method receives '' rather than undefined.
        return "(function(){var m=document.querySelector('meta[name=\"" + name + "\"]');return m?m.content:'';})()";
    }
}
