/*
 * Fetches one coupon's detail and submits its exchange, each through RequestApi with an
 * HttpCallback that parses the result JSON into a bean and forwards it to the view. Only onSuccess
 * is overridden, so refusals and server errors go through HttpCallback's own handling and never
 * reach the view. The view is checked on each answer because the page may have been detached by
 * the time the answer arrives.
 */
package app.zalletix.presenter.integral;

import android.content.Context;

import com.u1city.androidframe.framework.mvp.base.presenter.BasePresenter;
import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.http.HttpCallback;
import com.u1city.module.http.HttpResponse;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.coupon.CouponDetailBean;
import app.zalletix.model.javabean.integral.IntegralExchangeResultBean;

/**
 * Loads a coupon offered for points and exchanges it; a refusal (too few points, sold out) is
 * toasted with the server's message.
 */
public class IntegralExchangePresenter extends BasePresenter<IntegralExchangeContract.IntegralExchangeView> {

    public IntegralExchangePresenter(Context context) {
        super(context);
    }

    public void fetchCouponDetail(String customerId, String couponId) {
        RequestApi.getInstance().getCouponDetail(customerId, couponId, new HttpCallback(context, true, false) {
            @Override
            public void onSuccess(HttpResponse response) throws Exception {
                CouponDetailBean bean = JsonUtils.getInstance().fromJson(response.getResult(), CouponDetailBean.class);
                // If the bean is null or the view has detached, the answer is dropped and neither
                // view method is called.
                if (getView() != null && bean != null) {
                    getView().onCouponDetailLoaded(bean);
                }
            }
        });
    }

    public void exchangeCoupon(String customerId, String recordId) {
        RequestApi.getInstance().exchangeCoupon(customerId, recordId, new HttpCallback(context, true, false) {
            @Override
            public void onSuccess(HttpResponse response) throws Exception {
                IntegralExchangeResultBean bean = JsonUtils.getInstance().fromJson(response.getResult(), IntegralExchangeResultBean.class);
                // Same parse-and-forward as the detail: onExchangeSuccess fires only with a
                // non-null result bean while the view is attached. Nothing here stops repeated
                // calls, so each call sends its own request.
                if (getView() != null && bean != null) {
                    getView().onExchangeSuccess(bean);
                }
            }
        });
    }
}
