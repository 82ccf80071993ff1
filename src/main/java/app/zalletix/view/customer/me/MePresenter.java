/*
 * Requests the member centre info and caches each successful answer before reporting it to the
 * attached view. Failures only end the loading state.
 */
package app.zalletix.view.customer.me;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.MemberInfoCache;

import com.u1city.androidframe.framework.mvp.base.presenter.BasePresenter;
import com.u1city.module.http.HttpCallback;
import com.u1city.module.http.HttpResponse;

/**
 * Loads the member centre info for MeFragment and keeps the last answer in MemberInfoCache, which the
 * tab shows while it has no network.
 */
public class MePresenter extends BasePresenter<MeContract.MeView> {

    public MePresenter(Context context) {
        super(context);
    }

    /** isFirstLoad: the tab's first load, which shows the loading dialog. */
    public void loadMineInfo(String easyAgentId, boolean isFirstLoad) {
        // The loading dialog appears only on the first load, and only while a view is attached.
        if (isFirstLoad && getView() != null) {
            getView().showRequestLoading();
        }
        RequestApi.getInstance().getMemberCenterInfo(easyAgentId, new HttpCallback(context, true, false) {
            @Override
            public void onSuccess(HttpResponse response) throws Exception {
                // The answer is cached before the view is checked, so it is kept even when the tab
                // has gone.
                MemberInfoCache.getInstance().save(response.getResult());
                if (getView() != null) {
                    // Ends the loading state before the data is shown. isLoadCache false marks the
                    // data as fresh from the server.
                    getView().onRequestFinish();
                    getView().onMineInfoLoaded(response, false);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                super.onFailure(response);
                // After the base handling, only the loading state is ended; the view keeps what it
                // showed before.
                finish();
            }

            @Override
            public void onServerError(int errorNo) {
                super.onServerError(errorNo);
                finish();
            }
        });
    }

    /**
     * The shared end of both failure paths; it does nothing when no view is attached.
     */
    private void finish() {
        if (getView() != null) {
            getView().onRequestFinish();
        }
    }
}
