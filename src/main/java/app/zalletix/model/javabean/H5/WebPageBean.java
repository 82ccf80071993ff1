/*
 * Serializable so that it can travel as an Intent extra. It holds the request settings of one web
 * page and its type, and the type decides how leaving the page and its links are handled.
 */
package app.zalletix.model.javabean.H5;

import java.io.Serializable;

/**
 * The page the in-app web page (U1CityWebViewActivity, extra "WEB_PAGE_BEAN") opens: its address,
 * loaded by GET, or by POST with postKeyValue as the form body; the title shown until the page gives
 * its own; the page's type, which sets the rules of WebPageFilterPresenter; and the address of the
 * page being shown (filterPageUrl), kept by that presenter.
 */
public class WebPageBean implements Serializable {

    /** An ordinary page. */
    public static final int TYPE_NORMAL = 0;
    /** An order being confirmed: leaving it asks whether to give the order up. */
    public static final int TYPE_ORDER_CONFIRM = 31;
    /** A payment page: its alipay links are left to the page; leaving it asks whether to cancel the payment. */
    public static final int TYPE_PAY = 32;
    /** A goods page: the page tells the goods' id, and the goods open in the app's own goods screen. */
    public static final int TYPE_ITEM_DETAIL = 43;

    private String webPageUrl;
    /**
     * Kept apart from webPageUrl, so the first address stays as given while this one follows the
     * page.
     */
    private String filterPageUrl;
    private String title;
    private boolean post;
    private String postKeyValue;
    /**
     * Defaults to TYPE_NORMAL, so a bean made by either constructor gets no special leave or link
     * rules until setWebPageType is called.
     */
    private int webPageType = TYPE_NORMAL;
    /**
     * Defaults to true, and neither constructor changes it.
     */
    private boolean showLoading = true;

    public WebPageBean() {
    }

    /**
     * Sets only the address and the title; post stays false, so the page is loaded by GET.
     */
    public WebPageBean(String webPageUrl, String title) {
        this.webPageUrl = webPageUrl;
        this.title = title;
    }

    public String getWebPageUrl() {
        return webPageUrl;
    }

    public void setWebPageUrl(String webPageUrl) {
        this.webPageUrl = webPageUrl;
    }

    public String getFilterPageUrl() {
        return filterPageUrl;
    }

    public void setFilterPageUrl(String filterPageUrl) {
        this.filterPageUrl = filterPageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isPost() {
        return post;
    }

    public void setPost(boolean post) {
        this.post = post;
    }

    public String getPostKeyValue() {
        return postKeyValue;
    }

    public void setPostKeyValue(String postKeyValue) {
        this.postKeyValue = postKeyValue;
    }

    public int getWebPageType() {
        return webPageType;
    }

    public void setWebPageType(int webPageType) {
        this.webPageType = webPageType;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }
}
