/*
 * Pages through the point records with a fixed page size of 10, and remembers in nextPage which
 * page a load-more asks for.
 */
package app.zalletix.presenter.integral;

import android.content.Context;

import com.u1city.androidframe.framework.mvp.base.presenter.BasePresenter;
import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.http.HttpCallback;
import com.u1city.module.http.HttpResponse;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.integral.IntegralDetailBean;

/**
 * Loads the member's point records of one type ("1" earned, "0" spent) page by page.
 */
public class IntegralDetailPresenter extends BasePresenter<IntegralDetailContract.IntegralDetailView> {

    private static final int PAGE_SIZE = 10;
    /**
     * Page for the next load-more; it moves on only after a successful response, so a failed
     * load-more asks for the same page again.
     */
    private int nextPage = 1;

    public IntegralDetailPresenter(Context context) {
        super(context);
    }

    public int getPageSize() {
        return PAGE_SIZE;
    }

    public void loadPointDetails(final boolean isRefresh, String pointType) {
        // Example: a refresh asks for page 1 and on success sets nextPage to 2; the next load-more
        // asks for page 2 and sets it to 3; a refresh after that starts at 1 again.
        final int page = isRefresh ? 1 : nextPage;
        RequestApi.getInstance().getPointDetails(pointType, page, PAGE_SIZE, new HttpCallback(context, true, false) {
            @Override
            public void onSuccess(HttpResponse response) throws Exception {
                IntegralDetailBean bean = JsonUtils.getInstance().fromJson(response.getResult(), IntegralDetailBean.class);
                nextPage = page + 1;
                if (getView() != null && bean != null) {
                    getView().onDataLoaded(isRefresh, bean);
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

            // Server-reported failures and server errors both reach the view as onLoadFailed,
            // after the callback's default handling.
            private void failed() {
                if (getView() != null) {
                    getView().onLoadFailed();
                }
            }
        });
    }
}
