/*
 * Sends three kinds of request: the home's head data, passed on with the caller's isSendShare
 * flag, and paged fetches of either exchange list, which share one page counter and one in-flight
 * flag. A list fetch first goes through startPage. That lets every refresh through and allows at
 * most one next-page load at a time. PageCallback keeps the page it asked for, advances nextPage
 * on success, and clears the flag on success, failure or server error.
 */
package app.zalletix.presenter.integral;

import android.content.Context;

import com.u1city.androidframe.framework.mvp.base.presenter.BasePresenter;
import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.http.HttpCallback;
import com.u1city.module.http.HttpResponse;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.integral.IntegralExchangePageBean;

/**
 * Loads the points home's head data and pages of its two exchange lists. Each list page has its own
 * presenter, so the page counter here belongs to one list. While a next page is on its way, further
 * next-page requests (the scroll view reports its bottom again and again) are not sent.
 */
public class IntegralParadisePresenter extends BasePresenter<IntegralParadiseContract.IntegralParadiseView> {

    /**
     * Sent as the page size with every list request; getPageSize exposes it to the view.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * The page the next non-refresh load asks for. It becomes page+1 only after a page arrives, so
     * a failed load retries the same page.
     */
    private int nextPage = 1;
    /**
     * True from the moment a next-page request is sent until its callback runs done(); refreshes
     * never set or clear it.
     */
    private boolean loadingNextPage;

    public IntegralParadisePresenter(Context context) {
        super(context);
    }

    public int getPageSize() {
        return PAGE_SIZE;
    }

    /**
     * The request does not use isSendShare; the flag is passed unchanged to showPageData. Unlike
     * the list pages, a result that parses to null is dropped here.
     */
    public void requestPageData(final boolean isSendShare, String easyAgentId) {
        RequestApi.getInstance().getIntegralHome(easyAgentId, new HttpCallback(context, true, false) {
            @Override
            public void onSuccess(HttpResponse response) throws Exception {
                IntegralExchangePageBean bean = parse(response);
                if (getView() != null && bean != null) {
                    getView().showPageData(isSendShare, bean);
                }
            }
        });
    }

    public void getPointsAndAmountExchangeList(boolean isRefresh) {
        if (startPage(isRefresh)) {
            // A refresh always asks for page 1, whatever nextPage holds. For example, after pages
            // 1–3 have loaded nextPage is 4; a refresh fetches page 1 and its success sets
            // nextPage back to 2.
            int page = isRefresh ? 1 : nextPage;
            RequestApi.getInstance().getPointsAndAmountExchangeList(page, PAGE_SIZE, new PageCallback(isRefresh, page));
        }
    }

    public void getAvailableExchangeList(boolean isRefresh, String accountId) {
        if (startPage(isRefresh)) {
            int page = isRefresh ? 1 : nextPage;
            RequestApi.getInstance().getAvailableExchangeList(accountId, page, PAGE_SIZE, new PageCallback(isRefresh, page));
        }
    }

    /**
     * Returns whether a request may go out. A refresh always may, and the flag is left alone. A
     * next page may not while another is loading; otherwise the flag is set and true is returned,
     * so the caller must send a request whose callback calls done().
     */
    private boolean startPage(boolean isRefresh) {
        if (isRefresh) {
            return true;
        }
        if (loadingNextPage) {
            return false;
        }
        loadingNextPage = true;
        return true;
    }

    /**
     * Shared by the head and list callbacks; the list path passes the result to the view even when
     * it is null.
     */
    private static IntegralExchangePageBean parse(HttpResponse response) {
        return JsonUtils.getInstance().fromJson(response.getResult(), IntegralExchangePageBean.class);
    }

    /**
     * Remembers whether its request was a refresh and which page it asked for, because nextPage
     * may have changed before the answer arrives.
     */
    private class PageCallback extends HttpCallback {
        private final boolean isRefresh;
        private final int page;

        PageCallback(boolean isRefresh, int page) {
            super(context, true, false);
            this.isRefresh = isRefresh;
            this.page = page;
        }

        @Override
        public void onSuccess(HttpResponse response) throws Exception {
            // The flag is cleared before the view is told, so reaching the bottom while
            // showExchangePage runs can already start the next page.
            done();
            // Computed from the requested page rather than by incrementing nextPage, so a
            // successful refresh resets the counter to 2.
            nextPage = page + 1;
            if (getView() != null) {
                getView().showExchangePage(isRefresh, parse(response));
            }
        }

        @Override
        public void onFailure(HttpResponse response) {
            // super keeps HttpCallback's own failure handling; done() then frees the flag so that
            // scrolling can retry the same page.
            super.onFailure(response);
            done();
        }

        @Override
        public void onServerError(int errorNo) {
            super.onServerError(errorNo);
            done();
        }

        /**
         * Only next-page callbacks own the flag, so a finishing refresh does not clear it while a
         * next-page request is still out.
         */
        private void done() {
            if (!isRefresh) {
                loadingNextPage = false;
            }
        }
    }
}
