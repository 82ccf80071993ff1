/*
 * Declares what IntegralExchangePresenter hands its page. The presenter calls each method only
 * when a request succeeds, with a parsed, non-null bean, and only while the view is attached.
 */
package app.zalletix.presenter.integral;

import com.u1city.androidframe.framework.mvp.base.BaseView;

import app.zalletix.model.javabean.coupon.CouponDetailBean;
import app.zalletix.model.javabean.integral.IntegralExchangeResultBean;

/**
 * The coupon/gift exchange detail page (积分兑换详情).
 */
public interface IntegralExchangeContract {

    interface IntegralExchangeView extends BaseView {

        void onCouponDetailLoaded(CouponDetailBean couponDetailBean);

        void onExchangeSuccess(IntegralExchangeResultBean resultBean);
    }
}
