/*
 * loadDownloadInfo asks RequestApi for the page data and parses the result string into a
 * DownloadDgBean. It then hands the bean to the attached view, or passes the failure message to
 * showErrorMessage. Nothing is cached, so each call sends a new request.
 */
package app.zalletix.view.distribution.downloaddgapp;

import android.content.Context;

import com.u1city.androidframe.framework.mvp.base.presenter.BasePresenter;
import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.http.HttpCallback;
import com.u1city.module.http.HttpResponse;

import app.zalletix.api.RequestApi;

/**
 * Loads what the "download the guider app" page shows: texts, pictures, button colours, the app's URL.
 */
public class DownloadPresenter extends BasePresenter<DownloadContract.DownloadView> {

    public DownloadPresenter(Context context) {
        super(context);
    }

    public void loadDownloadInfo() {
        RequestApi.getInstance().getDownloadAppInfo(new HttpCallback(context) {
            @Override
            public void onSuccess(HttpResponse response) throws Exception {
                DownloadDgBean bean = JsonUtils.getInstance().fromJson(response.getResult(), DownloadDgBean.class);
                // The response can arrive after the view has detached, and this check then drops
                // it. A parse exception leaves onSuccess before the view is reached.
                if (getView() != null) {
                    getView().showDownloadInfo(bean);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                if (getView() != null) {
                    getView().showErrorMessage(response.getMessage());
                }
            }
        });
    }
}
