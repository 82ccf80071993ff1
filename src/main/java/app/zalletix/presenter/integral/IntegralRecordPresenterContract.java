/*
 * Declares what IntegralRecordPresenter calls on its list screen: the records, with a flag saying
 * whether they replace or extend the list, or a failure. dismissRequestLoading is called before
 * either one.
 */
package app.zalletix.presenter.integral;

import com.u1city.androidframe.framework.mvp.base.BaseView;

import app.zalletix.model.javabean.integral.ExchangeRecordList;

/**
 * A list of the member's exchange records (兑换记录).
 */
public interface IntegralRecordPresenterContract {

    interface IntegralRecordView extends BaseView {

        void showRecords(boolean isRefresh, ExchangeRecordList response);

        void onLoadFailed();

        /** Ends the loading indicator the list shows while its first page loads. */
        void dismissRequestLoading();
    }
}
