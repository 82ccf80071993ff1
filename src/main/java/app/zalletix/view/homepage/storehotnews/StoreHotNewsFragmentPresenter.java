/*
 * Keeps one page counter across requests; each call computes the page to ask for, and only a
 * successful answer moves the counter and is passed to the attached view, while both kinds of
 * failure reach showLoadError. Callbacks check for a detached view before touching it.
 */
package app.zalletix.view.homepage.storehotnews;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.homepage.StoreHotNewsBean;

import com.u1city.androidframe.framework.mvp.base.presenter.BasePresenter;
import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.http.HttpCallback;
import com.u1city.module.http.HttpResponse;

/**
 * Loads the news of one type page by page: a refresh starts at the first page, a load-more asks for
 * the page after the last one received.
 */
public class StoreHotNewsFragmentPresenter extends BasePresenter<StoreHotNewsListContract.StoreHotNewsListView> {

    /**
     * Sent with every request and exposed by getPageSize, so the view sees the same size the
     * server was asked for.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * The last page received successfully; a refresh ignores it and always asks for page 1.
     */
    private int pageIndex = 1;

    public StoreHotNewsFragmentPresenter(Context context) {
        super(context);
    }

    public int getPageSize() {
        return PAGE_SIZE;
    }

    /**
     * Example: after a refresh answered, pageIndex is 1; a load-more asks page 2 and, on success,
     * pageIndex becomes 2, so the next load-more asks page 3.
     */
    public void loadNewsList(final boolean isRefresh, String newsTypeId, String searchWord) {
        final int page = isRefresh ? 1 : pageIndex + 1;
        RequestApi.getInstance().getNewsList(newsTypeId, searchWord, page, PAGE_SIZE, new HttpCallback(context) {
            @Override
            public void onSuccess(HttpResponse response) throws Exception {
                StoreHotNewsBean bean = JsonUtils.getInstance().fromJson(response.getResult(), StoreHotNewsBean.class);
                // Moved only here, so a failed load-more leaves the counter unchanged and retrying
                // asks for the same page again.
                pageIndex = page;
                // The answer arrives asynchronously; the view may have been detached meanwhile,
                // and then the page is dropped, although pageIndex has already advanced.
                if (getView() != null) {
                    getView().showNewsList(isRefresh, bean);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                // The base class's failure handling runs first, then the view is told the load
                // failed.
                super.onFailure(response);
                showLoadError();
            }

            @Override
            public void onServerError(int errorCode) {
                // Unlike onFailure, no super call here; only the view's error display runs.
                showLoadError();
            }
        });
    }

    private void showLoadError() {
        if (getView() != null) {
            getView().showLoadError();
        }
    }
}
