/*
 * A WebPageBean carries two addresses: the page address actually loaded, and the filter address
 * with the app's parameters stripped. setPageUrl keeps the two in step, and the title bar, store
 * and share logic read the filter address. Back presses go to handleBackPressed, which hands order
 * and payment pages to the callback's questions and other pages to its history step, closing the
 * screen when there is no history. Goods pages are intercepted in two steps: checkBusinessItemId
 * stores the id the page reports, then shouldIntercept and handleIntercept open the app's goods
 * screen. The callback must be set before a back press on an order or payment page.
 */
package app.zalletix.presenter.H5;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.navigation.OrderNavigator;
import app.zalletix.view.H5.CommonWebView;
import app.zalletix.view.H5.WebTitleBar;

/**
 * The rules of the in-app web page, by the page's type (WebPageBean.TYPE_*) and address: which
 * address a page is loaded with (the app's parameters appType/appVersion added to a GET page), what
 * back does (history, or on an order/payment page the discard/cancel question), which title-bar
 * buttons show, and when a goods page is handed to the app's own goods screen.
 */
public class WebPageFilterPresenter {

    /**
     * Implemented by the web page screen; only handleBackPressed calls it.
     */
    public interface FilterPresenterCallback {
        /** Goes one page back in the web view's history; false when there is none. */
        boolean handleBackPress();

        void onDiscardRequested();

        void onCancelPayRequested();
    }

    private final Activity activity;
    private FilterPresenterCallback callback;
    /**
     * The goods id last reported by a goods page; written only by checkBusinessItemId and read by
     * shouldIntercept and handleIntercept.
     */
    private String businessItemId;

    public WebPageFilterPresenter(Activity activity) {
        this.activity = activity;
    }

    public void setFilterPresenterCallback(FilterPresenterCallback callback) {
        this.callback = callback;
    }

    /** A GET page whose address lacks the app's parameters is loaded again with them. */
    public boolean needReload(WebPageBean bean) {
        String url = bean.getWebPageUrl();
        return !bean.isPost() && isWebUrl(url) && !hasAppParams(url);
    }

    /**
     * The page now shown or asked for: kept as the bean's filter address without the parameters the
     * app adds, and as its page address with them (a POST page keeps its address). Other schemes
     * (tel:, alipay) are no pages and change nothing.
     */
    public void setPageUrl(WebPageBean bean, String url) {
        if (!isWebUrl(url)) {
            return;
        }
        String appParams = "appType=android&appVersion=" + AppSession.getAppVersion();
        // Only an address ending with exactly these parameters is stripped, together with the one
        // separator before them ('?' or '&'); an address holding them elsewhere is kept whole as
        // the filter address.
        bean.setFilterPageUrl(url.endsWith(appParams) ? url.substring(0, url.length() - appParams.length() - 1) : url);
        if (bean.isPost() || hasAppParams(url)) {
            // An address that already has appType or appVersion anywhere is kept as it is, so the
            // parameters are never added twice.
            bean.setWebPageUrl(url);
        } else {
            bean.setWebPageUrl(url + (url.contains("?") ? "&" : "?") + appParams);
        }
    }

    /** Share shows except on order and payment pages; store (and scan, where supported) on a store's page. */
    public void updateTitleBar(WebPageBean bean, WebTitleBar titleBar) {
        // storeId is read from the filter address; when it is absent or empty, both store and scan
        // are hidden.
        boolean storePage = !TextUtils.isEmpty(queryParameter(bean.getFilterPageUrl(), "storeId"));
        titleBar.setShareVisible(!isOrderOrPay(bean));
        titleBar.setStoreVisible(storePage);
        // Scan needs both a store page and the title bar's isSupportScanBuy.
        titleBar.setScanVisible(storePage && titleBar.isSupportScanBuy());
    }

    /** A goods page whose goods id the page has told opens in the goods screen instead. */
    public boolean shouldIntercept(WebPageBean bean) {
        return bean.getWebPageType() == WebPageBean.TYPE_ITEM_DETAIL && !TextUtils.isEmpty(businessItemId);
    }

    /** Keeps the goods id a goods page told; true when there is one to open. */
    public boolean checkBusinessItemId(WebPageBean bean, String itemId) {
        if (bean.getWebPageType() != WebPageBean.TYPE_ITEM_DETAIL || TextUtils.isEmpty(itemId)) {
            return false;
        }
        businessItemId = itemId;
        return true;
    }

    /** Opens the goods in the app's goods screen; a web page that has nothing to go back to closes. */
    public void handleIntercept(CommonWebView webView) {
        OrderNavigator.openProductDetail(activity, businessItemId);
        // When the web view has history, the web screen stays below the goods screen, so back
        // returns to the previous web page.
        if (!webView.canGoBack()) {
            activity.finish();
        }
    }

    /** Order and payment pages ask before they are left, so they do not go back through history. */
    public boolean isGoBackAllowed(WebPageBean bean) {
        return !isOrderOrPay(bean);
    }

    public void handleBackPressed(WebPageBean bean) {
        // Payment is checked before order confirm; a null bean skips both and goes to the history
        // step, and the screen closes when there is no callback or no history left.
        if (bean != null && bean.getWebPageType() == WebPageBean.TYPE_PAY) {
            callback.onCancelPayRequested();
        } else if (bean != null && bean.getWebPageType() == WebPageBean.TYPE_ORDER_CONFIRM) {
            callback.onDiscardRequested();
        } else if (callback == null || !callback.handleBackPress()) {
            activity.finish();
        }
    }

    /** The payment is given up: the payment page closes. */
    public void cancelPay(WebPageBean bean) {
        activity.finish();
    }

    /** A page asked to refresh is reloaded unless it was posted (that would send its form again). */
    public boolean needRefresh(WebPageBean bean) {
        return !bean.isPost();
    }

    private static boolean isOrderOrPay(WebPageBean bean) {
        return bean.getWebPageType() == WebPageBean.TYPE_ORDER_CONFIRM || bean.getWebPageType() == WebPageBean.TYPE_PAY;
    }

    private static boolean isWebUrl(String url) {
        return url != null && (url.startsWith("http:") || url.startsWith("https:"));
    }

    private static boolean hasAppParams(String url) {
        // A match on either name anywhere in the address counts, even inside another parameter's
        // name or value.
        return url.contains("appVersion") || url.contains("appType");
    }

    static String queryParameter(String url, String name) {
        // Package-private so WebPagePresenter reads storeId the same way; a null or empty address
        // gives null, as does a missing parameter.
        return TextUtils.isEmpty(url) ? null : Uri.parse(url).getQueryParameter(name);
    }
}
