/*
 * Hosts a page described by a WebPageBean and routes its lifecycle through a filter presenter, a
 * share presenter and a JS handler. Callers set the activity, bean, title bar and customize
 * action, then call init, and only then loadInitialData. This order matters because init builds
 * the handlers and presenters the page callbacks use, and configureSettings reads the activity. A
 * private WebViewClient sends page events back to this view as a PageLoadListener. There,
 * onPageStarted2 and interceptUrl reload, rewrite or redirect URLs, and onPageFinished2 asks the
 * JS handler for titles, share data and the item id. Page file choosers are answered through a
 * picture dialog and a PictureTaker, with the pending callback held in shared fields.
 */
package app.zalletix.view.H5;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.zalletix.core.AppSession;
import app.zalletix.helper.SessionManager;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.presenter.H5.AndroidClickJsHandler;
import app.zalletix.presenter.H5.WebPageFilterPresenter;
import app.zalletix.presenter.H5.WebPageSharePresenter;
import app.zalletix.presenter.H5.WebSourceJsHandler;
import app.zalletix.presenter.H5.WebSourceLoader;
import app.zalletix.view.customView.ConfirmDialog;

import com.baidu.mobstat.StatService;
import com.u1city.androidframe.Component.picture.PictureChooseDialog;
import com.u1city.androidframe.Component.picture.PictureTaker;
import com.u1city.androidframe.common.handler.CallbackHandler;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.common.Logger;

import org.apache.http.util.EncodingUtils;

/**
 * H5内核视图，用于各模块内嵌H5
 */

public class CommonWebView extends WebView implements WebSourceLoader, WebPageFilterPresenter.FilterPresenterCallback, PageLoadListener {
    /**
     * usageType starts at 0, so a view built from XML or the plain constructors behaves as
     * USAGE_NORMAL until setUsageType is called. Only USAGE_EMBEDDED skips the grandparent touch
     * handling in onTouchEvent.
     */
    public static final int USAGE_NORMAL = 0;
    public static final int USAGE_EMBEDDED = 1;

    private WebTitleBar webTitleBar;
    private WebSourceJsHandler jsHandler;
    private WebPageSharePresenter sharePresenter;
    private WebPageFilterPresenter filterPresenter;
    private ActivityCustomizeAction customizeAction;
    private PictureChooseDialog pictureDialog;
    private PictureTaker pictureTaker;
    /**
     * Pending file-chooser callbacks: the single-Uri form comes from openFileChooser and the array
     * form from onShowFileChooser. They are never cleared after being answered, so a later picture
     * result or cancel delivers again to whichever one is still held.
     */
    private ValueCallback<Uri> fileCallback;
    private ValueCallback<Uri[]> fileCallbackArray;
    private String basePath;
    private int usageType;
    private Activity activity;
    private WebPageBean webPageBean;
    /**
     * Cleared in onPageStarted2 and set again at the end of onPageFinished2. The host's share and
     * scan buttons read it through getIsPageFinished.
     */
    private boolean isPageFinished = true;
    /**
     * Holds the last filterPresenter.shouldIntercept result and is written and read only inside
     * interceptUrl.
     */
    private boolean shouldRedirect = false;
    //用来标志当前的页面是否加载完成

    public void setWebTitleBar(WebTitleBar webTitleBar) {
        this.webTitleBar = webTitleBar;
    }

    public void setActivityCustomizeAction(ActivityCustomizeAction customizeAction) {
        this.customizeAction = customizeAction;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setUsageType(int usageType) {
        this.usageType = usageType;
    }

    public void setWebPageBean(WebPageBean webPageBean) {
        this.webPageBean = webPageBean;
    }

    /**
     * The fields are set after the chained constructors return, so the WebView super constructor
     * runs while activity and webPageBean are still null.
     */
    public CommonWebView(Activity activity, int usageType, WebPageBean webPageBean) {
        this(activity, null);
        this.usageType = usageType;
        this.activity = activity;
        this.webPageBean = webPageBean;
    }

    public CommonWebView(Context context) {
        this(context, null);
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * For POST, the bean's key/value string is sent as the UTF-8 request body; otherwise the URL
     * is loaded as a GET. The bean and the presenters built by init must already exist, because
     * the page callbacks use them.
     */
    public void loadInitialData() {
        if (webPageBean.isPost()) {
            postUrl(webPageBean.getWebPageUrl(), EncodingUtils.getBytes(webPageBean.getPostKeyValue(), "UTF-8"));
        } else {
            loadUrl(webPageBean.getWebPageUrl());
            Logger.debug("webview", "initData url:" + webPageBean.getWebPageUrl());
        }
    }

    /**
     * jsHandler must exist before sharePresenter, which is built on it. The filter presenter must
     * exist before any page callback fires. Page scripts see jsHandler as local_obj and
     * AndroidClickJsHandler as android. The only PageWebViewClient is the one created in the
     * StatService.bindJSInterface call, with this view as its listener.
     */
    public void init(@NonNull String base_nomedia_path) {
        configureSettings(base_nomedia_path);
        jsHandler = new WebSourceJsHandler(this, activity);
        jsHandler.setWebSourceLoader(this);
        sharePresenter = new WebPageSharePresenter(jsHandler);
        this.addJavascriptInterface(jsHandler, "local_obj");
        this.addJavascriptInterface(new AndroidClickJsHandler(activity), "android");
        filterPresenter = new WebPageFilterPresenter(activity);
        filterPresenter.setFilterPresenterCallback(this);
        StatService.bindJSInterface(activity, this, new PageWebViewClient(this));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureSettings(@NonNull String base_nomedia_path) {
        basePath = base_nomedia_path;
        if (getSettings() != null) {
            getSettings().setSupportZoom(true);
            getSettings().setUseWideViewPort(true);
            getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            getSettings().setLoadWithOverviewMode(true);

            getSettings().setBuiltInZoomControls(true);
            getSettings().setJavaScriptEnabled(true);

            //去掉底部缩放控件
            getSettings().setDisplayZoomControls(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getSettings().setLoadsImagesAutomatically(true);
                WebView.setWebContentsDebuggingEnabled((activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            } else {
                getSettings().setLoadsImagesAutomatically(false);
            }

            //数据库缓存
            getSettings().setDatabaseEnabled(true);
            // The geolocation database goes into the app-private "database" directory, which
            // getDir creates if it does not exist.
            String databasePath = activity.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
            //开启H5(即html)的一些本地存储,开启了本地数据库缓存
            getSettings().setGeolocationEnabled(true);
            getSettings().setGeolocationDatabasePath(databasePath);
            getSettings().setDomStorageEnabled(true);
            getSettings().setSavePassword(false);


            //HTTPS页面可加载HTTP图片等资源，不加载HTTP脚本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            setDownloadListener(new DownloadHandler());

            // chromeClient is assigned by a field initializer, so it is already built before init
            // calls this.
            setWebChromeClient(chromeClient);
            //不使用缓存
            getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }

        pictureTaker = new PictureTaker(activity, basePath);
        pictureTaker.setMaxSize(800);//最大长宽
        // Answers whichever chooser callback is pending. A null bitmap sends null, which tells the
        // WebView the choice was cancelled. Otherwise the taker's picture Uri is sent directly to
        // the single callback, or wrapped in a one-element array for the array callback. With no
        // callback pending, the result is ignored.
        pictureTaker.setOnPictureTakenListener(new PictureTaker.OnPictureTakenListener() {
            @Override
            public void onPictureTaken(Bitmap bitmap) {
                if (fileCallback != null || fileCallbackArray != null) {
                    if (bitmap != null) {
                        if (fileCallback != null) {
                            fileCallback.onReceiveValue(pictureTaker.getPictureUri());
                        }
                        if (fileCallbackArray != null) {
                            fileCallbackArray.onReceiveValue(new Uri[]{pictureTaker.getPictureUri()});
                        }
                    } else {
                        if (fileCallback != null) {
                            fileCallback.onReceiveValue(null);
                        }
                        if (fileCallbackArray != null) {
                            fileCallbackArray.onReceiveValue(null);
                        }
                    }
                }
            }
        });
    }


    //使WebView支持下载文件
    private class DownloadHandler implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                    long contentLength) {
            // Nothing is saved locally: the URL is handed to any activity that can view it. If
            // none exists, the exception is only printed and the download is dropped.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    private WebChromeClient chromeClient = new WebChromeClient() {
        public void openFileChooser(ValueCallback<Uri> fileCallback) {
            openFileChooser(fileCallback, "image/*");
        }

        public void openFileChooser(ValueCallback<Uri> fileCallback, String acceptType) {
            if ("image/*".equals(acceptType)) {
                showPictureDialog();
                CommonWebView.this.fileCallback = fileCallback;
            } else {
                fileCallback.onReceiveValue(null);
            }
        }

        public void openFileChooser(ValueCallback<Uri> fileCallback, String acceptType, String capture) {
            openFileChooser(fileCallback, acceptType);
        }


        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String[] typeArray = fileChooserParams.getAcceptTypes();
                if (typeArray != null && typeArray.length > 0 && typeArray[0].contains("image")) {
                    showPictureDialog();
                    fileCallbackArray = filePathCallback;
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            //由用户决定是否允许网页获取位置
            final ConfirmDialog dialog = new ConfirmDialog(activity);
            dialog.getMessageView().setText("是否允许" + origin + "获取您的位置？");
            dialog.setCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    callback.invoke(origin, false, false);
                }
            });
            dialog.setConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    callback.invoke(origin, true, false);
                }
            });
            dialog.show();
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    };


    /**
     * 拦截返回按键操作
     * @return true 表示拦截
     */
    @Override
    public boolean handleBackPress() {
        SessionManager.getInstance().reset();
        boolean result = canGoBack();
        if (result) {
            goBack();
        }
        return result;
    }

    @Override
    public void onDiscardRequested() {
        if (customizeAction != null) {
            customizeAction.onDiscardRequested();
        }
    }

    @Override
    public void onCancelPayRequested() {
        if (customizeAction != null) {
            customizeAction.onCancelPayRequested();
        }
    }


    /**
     * Implemented by the host screen. Loading calls come from page start, page finish, the
     * three-second timer and interceptUrl. Discard and cancel-pay requests reach it through this
     * view's matching methods.
     */
    public interface ActivityCustomizeAction {
        void showLoading();

        void hideLoading();

        void onDiscardRequested();

        void onCancelPayRequested();
    }

    public PictureTaker getPictureTaker() {
        return pictureTaker;
    }

    /**
     * Touch-down coordinates, plus the vertical scroll offset kept by onScrollChanged. They decide
     * when the grandparent may take over a drag.
     */
    public float lastTouchY;
    private float lastTouchX;
    private int scrollY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Outside embedded use, the grandparent is told not to intercept from touch-down until the
        // finger lifts, so the page scrolls itself. The only release is a downward drag while the
        // page is at its top. Example: down at y=300, move to y=340 with scrollY 0 gives dy=40,
        // and the grandparent may take the gesture. The view must have a grandparent.
        if (usageType != USAGE_EMBEDDED) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    getParent().getParent().requestDisallowInterceptTouchEvent(true);
                    lastTouchY = event.getY();
                    lastTouchX = event.getX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dy = event.getY() - lastTouchY;
                    float dx = event.getX() - lastTouchX;
                    if (dy > 0 && scrollY == 0) {
                        getParent().getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    getParent().getParent().requestDisallowInterceptTouchEvent(true);
                    break;

                default:
                    break;
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        scrollY = t;
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * Forwards page events to the listener given at construction, which init sets to this view.
     * With a null listener, URL loading and SSL errors fall back to WebViewClient defaults. Page
     * start, page finish and errors always call super first.
     */
    private class PageWebViewClient extends WebViewClient {
        PageLoadListener listener;

        public PageWebViewClient(PageLoadListener listener) {
            this.listener = listener;
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.debug("webview", "shouldOverrideUrlLoading url ");
            if (listener != null) {
                return listener.shouldOverrideUrl(view, url);
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @TargetApi(21)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Logger.debug("webview", "shouldOverrideUrlLoading WebResourceRequest ");
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (listener != null) {
                listener.onPageStarted2(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Logger.debug("webview", "onPageFinished url:" + url);
            if (listener != null) {
                listener.onPageFinished2(view, url);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (listener != null) {
                listener.onReceivedSslError2(view, handler, error);
            } else {
                super.onReceivedSslError(view, handler, error);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (listener != null) {
                listener.onReceivedError2(view, errorCode, description, failingUrl);
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (listener != null) {
                listener.onReceivedError2(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            }
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Both interception overloads end in super's result, which is null by default, so the
            // WebView fetches every resource itself.
            return shouldInterceptRequest(view, request.getUrl().toString());
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }
    }

    @Override
    public void onPageStarted2(WebView view, String url, Bitmap favicon) {
        isPageFinished = false;
        boolean shouldReload = filterPresenter.needReload(webPageBean);
        filterPresenter.setPageUrl(webPageBean, url);
        Logger.debug("webview", "onPageStarted webPageUrl:" + webPageBean.getWebPageUrl() + " -- webPageType:" + webPageBean.getWebPageType());
        if (shouldReload) {
            loadUrl(webPageBean.getWebPageUrl());
        }

        if (webTitleBar != null) {
            filterPresenter.updateTitleBar(webPageBean, webTitleBar);
        }
        if (customizeAction != null) {

            if (webPageBean.isShowLoading()) {
                customizeAction.showLoading();
            } else {
                customizeAction.hideLoading();
            }
        }

        //3秒后隐藏加载提示
        CallbackHandler h = new CallbackHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (customizeAction != null) {
                    customizeAction.hideLoading();
                }
                return false;
            }
        });
        h.sendMessageDelayed(h.obtainMessage(1), 3 * 1000);

    }

    @Override
    public boolean shouldOverrideUrl(WebView view, String url) {
        // Always passes false as isPageFinished. Any navigation not taken by an earlier branch of
        // interceptUrl therefore goes through the rewrite branch, whatever the field of the same
        // name holds.
        return interceptUrl(view, url, false);
    }

    @Override
    public void onPageFinished2(WebView view, String url) {
        if (customizeAction != null) {
            customizeAction.hideLoading();
        }
        updateCanGoBack();

        if (getSettings() != null && !getSettings().getLoadsImagesAutomatically()) {
            getSettings().setLoadsImagesAutomatically(true);
        }
        if (webTitleBar!= null && !webTitleBar.hasTitle(webPageBean)) {
            jsHandler.getTitle();
        }

        jsHandler.getAppTitle();
        sharePresenter.initShare(webPageBean);
        isPageFinished = true;

        //取商品id
        if (webPageBean.getWebPageType() == WebPageBean.TYPE_ITEM_DETAIL) {
            jsHandler.getbusinessItemId();
        }
    }

    @Override
    public void onReceivedError2(WebView view, int errorCode, String description, String failingUrl) {
        Logger.debug("webview", "onReceivedErrorCallBack1 ");
    }

    @Override
    public void onReceivedSslError2(WebView view, SslErrorHandler handler, SslError error) {
        Logger.debug("webview", "onReceivedSslErrorCallBack2 ");
        handler.cancel();
    }


    /**
     * setPageUrl runs first so shouldIntercept judges this url. Branches are tried in order. tel:
     * links open an ACTION_VIEW activity and are consumed. Pay pages and URLs with the listed
     * payment prefixes load normally. A filter match stops loading, hides the indicator, refreshes
     * the back arrow and passes control to handleIntercept. Otherwise, while isPageFinished is
     * false, the bean's page URL is rewritten and loaded in place of url.
     */
    private boolean interceptUrl(WebView view, String url, boolean isPageFinished) {
        boolean result = false;
        filterPresenter.setPageUrl(webPageBean, url);
        shouldRedirect = filterPresenter.shouldIntercept(webPageBean);
        Logger.debug("webview", "interceptH5 webPageUrl:" + webPageBean.getWebPageUrl() + " -- webPageType:" + webPageBean.getWebPageType() + " -- isPageFinished:" + isPageFinished);
        if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
            result = true;
        } else if (webPageBean.getWebPageType() == WebPageBean.TYPE_PAY
                || url.startsWith("alipays:") || url.startsWith("alipay")) {
            //不拦截
        } else if (shouldRedirect) {
            view.stopLoading();
            if (customizeAction != null) {
                customizeAction.hideLoading();
            }
            updateCanGoBack();
            filterPresenter.handleIntercept(this);
            result = true;

        } else if (!isPageFinished) {
            String webPageUrl = webPageBean.getWebPageUrl();
            if (webPageUrl.contains("appVersion") || webPageUrl.contains("appType")) {
                //保存原本的url
            } else {
                // Example: "page?x=1" becomes "page?x=1&appType=android&appVersion=" plus the app
                // version, and "page" gets "?appType=..." instead. A URL already containing either
                // name is kept, so repeated navigations do not stack the parameters.
                if (webPageUrl.contains("?")) {
                    webPageUrl += "&appType=android&appVersion=" + AppSession.getAppVersion();
                } else {
                    webPageUrl += "?appType=android&appVersion=" + AppSession.getAppVersion();
                }
            }
            // Only http and https URLs are written back and loaded, but true is returned in every
            // case, so the WebView never loads the url it was given.
            if (webPageUrl.startsWith("http:") || webPageUrl.startsWith("https:")) {
                Logger.debug("webview", "interceptH5 webPageUrl :" + webPageUrl);
                webPageBean.setWebPageUrl(webPageUrl);
                view.loadUrl(webPageUrl);
            }
            result = true;
        }
        return result;
    }

    @Override
    public void loadTitle(String pageTitle) {
        // Empty titles are not stored in the bean but are still passed to the title bar.
        if (!StringUtils.isEmpty(pageTitle)) {
            webPageBean.setTitle(pageTitle);
        }
        webTitleBar.setTitle(pageTitle);
    }

    @Override
    public void loadLike(boolean isLike) {

    }

    @Override
    public void loadShareTitle(String shareTitle) {
        sharePresenter.setShareTitle(shareTitle);
    }

    @Override
    public void loadShareContent(String shareContent) {
        sharePresenter.setShareContent(shareContent);
    }

    @Override
    public void loadSharePic(String sharePic) {
        sharePresenter.setSharePic(sharePic);
    }

    @Override
    public void loadAppTitle(String appTitle) {
        // The app title is applied only when non-empty and a title bar is set; an empty reply
        // leaves the current title.
        if (!StringUtils.isEmpty(appTitle) && webTitleBar != null) {
            webTitleBar.setTitle(appTitle);
        }
    }

    @Override
    public void businessItemId(String businessItemId) {
        //取商品id
        if (webPageBean.getWebPageType() == WebPageBean.TYPE_ITEM_DETAIL) {
            if (filterPresenter.checkBusinessItemId(webPageBean, businessItemId)) {
                filterPresenter.handleIntercept(this);
            }
        }

    }

    /**
     * The back arrow shows only when there is history and the presenter allows going back for this
     * bean. Requires filterPresenter from init.
     */
    public void updateCanGoBack() {
        boolean canGoBack = canGoBack();
        if (webTitleBar != null) {
            webTitleBar.setCanGoBack(canGoBack && filterPresenter.isGoBackAllowed(webPageBean));
        }
    }

    /**
     * The dialog is built once and reused. Its cancel answers any pending chooser callback with
     * null, while a taken picture comes back through the PictureTaker listener set in
     * configureSettings.
     */
    public void showPictureDialog() {
        if (pictureDialog == null) {
            pictureDialog = new PictureChooseDialog(activity, pictureTaker);
            pictureDialog.setOnCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (fileCallback != null) {
                        fileCallback.onReceiveValue(null);
                    }
                    if (fileCallbackArray != null) {
                        fileCallbackArray.onReceiveValue(null);
                    }
                }
            });
        }
        pictureDialog.show();
    }

    public boolean getIsPageFinished() {
        return isPageFinished;
    }

    public WebPageSharePresenter getWebPageSharePresenter() {
        return sharePresenter;
    }

    public WebPageFilterPresenter getWebPageFilterPresenter() {
        return filterPresenter;
    }
}
