/*
 * Declares the one view type that the points home and its list pages all implement. Both callbacks
 * have empty defaults, so each screen overrides only the callback it receives and the other stays
 * a no-op.
 */
package app.zalletix.presenter.integral;

import com.u1city.androidframe.framework.mvp.base.BaseView;

import app.zalletix.model.javabean.integral.IntegralExchangePageBean;

/**
 * The points home (积分乐园) and its two exchange lists share IntegralParadisePresenter. The home
 * screen takes the head data, each list page takes its pages; each view overrides the one it shows.
 */
public interface IntegralParadiseContract {

    interface IntegralParadiseView extends BaseView {

        /** The member's points, rewards, banner and optional rows (the points home). */
        default void showPageData(boolean isSendShare, IntegralExchangePageBean bean) {
        }

        /** A page of the points+money or the coupon/gift exchange list (a list page). */
        default void showExchangePage(boolean isRefresh, IntegralExchangePageBean bean) {
        }
    }
}
