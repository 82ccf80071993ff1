/*
 * Pages through one of two record lists with a shared pageIndex, which a successful answer sets to
 * the requested page plus one. Each call records the page it requests in a RecordCallback. On
 * success the view dismisses its loading indicator and receives the records; on failure it
 * dismisses the indicator and receives onLoadFailed. A refresh is expected to follow resetPage(),
 * so that a failed refresh can restore the page that was current before the reset.
 */
package app.zalletix.presenter.integral;

import android.content.Context;

import com.u1city.androidframe.framework.mvp.base.presenter.BasePresenter;
import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.http.HttpCallback;
import com.u1city.module.http.HttpResponse;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.integral.ExchangeRecordList;

/**
 * Loads the points exchange records or the points+money exchange records page by page; resetPage()
 * starts again from the first page.
 */
public class IntegralRecordPresenter extends BasePresenter<IntegralRecordPresenterContract.IntegralRecordView> {

    private static final int PAGE_SIZE = 10;
    private int pageIndex = 1;
    // The next page before the last resetPage, put back when that refresh fails.
    private int pageBeforeReset = 1;

    public IntegralRecordPresenter(Context context) {
        super(context);
    }

    public int getPageSize() {
        return PAGE_SIZE;
    }

    /**
     * Saves the current page before jumping to 1. For example, with pages 1–2 loaded pageIndex is
     * 3, so after the reset pageIndex is 1 and pageBeforeReset is 3.
     */
    public void resetPage() {
        pageBeforeReset = pageIndex;
        pageIndex = 1;
    }

    public void getPointsExchangeRecords(boolean isRefresh) {
        // Requests whatever pageIndex holds. isRefresh only tells the callback how to report and
        // whether to restore on failure; it does not reset the page itself.
        RequestApi.getInstance().getPointsExchangeRecords(pageIndex, PAGE_SIZE, new RecordCallback(isRefresh, pageIndex));
    }

    public void getPointsAndAmountRecords(boolean isRefresh) {
        RequestApi.getInstance().getPointsAndAmountRecords(pageIndex, PAGE_SIZE, new RecordCallback(isRefresh, pageIndex));
    }

    private class RecordCallback extends HttpCallback {
        private final boolean isRefresh;
        private final int page;

        RecordCallback(boolean isRefresh, int page) {
            super(context, true, false);
            this.isRefresh = isRefresh;
            this.page = page;
        }

        @Override
        public void onSuccess(HttpResponse response) throws Exception {
            ExchangeRecordList records = JsonUtils.getInstance().fromJson(response.getResult(), ExchangeRecordList.class);
            // A successful page 1 after a reset sets pageIndex to 2; the parsed records go to the
            // view even when they are null.
            pageIndex = page + 1;
            if (getView() != null) {
                getView().dismissRequestLoading();
                getView().showRecords(isRefresh, records);
            }
        }

        @Override
        public void onFailure(HttpResponse response) {
            super.onFailure(response);
            failed();
        }

        @Override
        public void onServerError(int errorNo) {
            super.onServerError(errorNo);
            failed();
        }

        /**
         * Restores the saved page only for a refresh, so a failed refresh does not lose the
         * earlier position. A failed next page leaves pageIndex as it was, so the next call asks
         * for the same page again.
         */
        private void failed() {
            if (isRefresh) {
                pageIndex = pageBeforeReset;
            }
            if (getView() != null) {
                getView().dismissRequestLoading();
                getView().onLoadFailed();
            }
        }
    }
}
