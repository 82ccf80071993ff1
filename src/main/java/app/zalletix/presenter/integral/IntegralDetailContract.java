/*
 * The view the point-record presenter reports to. isRefresh is true when pageBean is page 1,
 * loaded again from the start.
 */
package app.zalletix.presenter.integral;

import com.u1city.androidframe.framework.mvp.base.BaseView;

import app.zalletix.model.javabean.integral.IntegralDetailBean;

/**
 * A list of the member's point records (积分明细).
 */
public interface IntegralDetailContract {

    interface IntegralDetailView extends BaseView {

        void onDataLoaded(boolean isRefresh, IntegralDetailBean pageBean);

        void onLoadFailed();
    }
}
