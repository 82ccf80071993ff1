/*
 * The page's answers arrive one at a time, in whatever order the page sends them; a meta tag that
 * was asked for but is missing arrives as an empty string.
 */
package app.zalletix.presenter.H5;

/**
 * Takes what a page tells through WebSourceJsHandler ("local_obj"), on the main thread.
 */
public interface WebSourceLoader {

    void loadTitle(String pageTitle);

    void loadLike(boolean isLike);

    void loadShareTitle(String shareTitle);

    void loadShareContent(String shareContent);

    void loadSharePic(String sharePic);

    void loadAppTitle(String appTitle);

    void businessItemId(String businessItemId);
}
