/*
 * Declares the two outcomes the download page must render: the loaded page data or a failure
 * message.
 */
package app.zalletix.view.distribution.downloaddgapp;

import com.u1city.androidframe.framework.mvp.base.BaseView;

/**
 * The "download the guider app" page and its presenter.
 */
public interface DownloadContract {

    interface DownloadView extends BaseView {

        void showDownloadInfo(DownloadDgBean bean);

        void showErrorMessage(String msg);
    }
}
