/*
 * Holds the share title, content and picture a page reports. initShare clears them when a new page
 * loads, and the setters fill them as the page's script answers arrive. share builds a ShareInfo
 * from them with fallbacks and hands it to ShareLauncher, with the platforms ShareHelper picks and
 * a new ShareDialog. Call initShare for each page before its answers come in, or the previous
 * page's data would be shared.
 */
package app.zalletix.presenter.H5;

import android.app.Activity;
import android.text.TextUtils;

import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.share.ShareHelper;
import app.zalletix.utils.share.ShareLauncher;
import moncity.umengcenter.share.ShareInfo;
import moncity.umengcenter.share.view.ShareDialog;

/**
 * Shares the page shown: its title, text and picture as the page tells them (asked when it has
 * loaded), else the page's title and the business logo, and the page's address.
 */
public class WebPageSharePresenter {

    private final WebSourceJsHandler jsHandler;
    private String shareTitle;
    private String shareContent;
    private String sharePic;

    public WebPageSharePresenter(WebSourceJsHandler jsHandler) {
        this.jsHandler = jsHandler;
    }

    /** Forgets the last page's share data and asks the new page for its own. */
    public void initShare(WebPageBean bean) {
        // Cleared first, so a page that reports nothing does not share the previous page's data;
        // the page's answers arrive only after this method returns.
        shareTitle = null;
        shareContent = null;
        sharePic = null;
        jsHandler.getShareInfo();
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public void share(WebPageBean bean, Activity activity) {
        String title = TextUtils.isEmpty(shareTitle) ? bean.getTitle() : shareTitle;
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setTitle(title);
        // Example: with no share data and a bean title T, the share has title T, content T, the
        // session's share image and the filter address.
        shareInfo.setContent(TextUtils.isEmpty(shareContent) ? title : shareContent);
        shareInfo.setImageUrl(TextUtils.isEmpty(sharePic) ? AppSession.getShareImageUrl() : sharePic);
        // the page's own address, without the parameters the app adds for itself
        shareInfo.setTargetUrl(bean.getFilterPageUrl() != null ? bean.getFilterPageUrl() : bean.getWebPageUrl());
        ShareLauncher.share(activity, shareInfo, ShareHelper.getPlatforms(shareInfo), new ShareDialog(activity), null);
    }
}
