/*
 * Fetches an item's detail by pointExchangeId through RequestApi and submits an exchange of
 * itemCount units of the chosen SKU. Results reach the attached view, and nothing is reported once
 * the view is detached.
 */
package app.zalletix.presenter.integral;

import android.content.Context;

import com.u1city.androidframe.framework.mvp.base.presenter.BasePresenter;
import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.http.HttpCallback;
import com.u1city.module.http.HttpResponse;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.integral.IntegralAmountDetailBean;

/**
 * Loads a points+money item and submits its exchange.
 */
public class IntegralAmountPresenter extends BasePresenter<IntegralAmountContract.ExchangeDetailView> {

    public IntegralAmountPresenter(Context context) {
        super(context);
    }

    public void loadExchangeDetail(String pointExchangeId) {
        RequestApi.getInstance().getPointsAndAmountDetail(pointExchangeId, new HttpCallback(context, true, false) {
            @Override
            public void onSuccess(HttpResponse response) throws Exception {
                // A result that does not parse gives the view no callback; load failures are left
                // to HttpCallback's default handling.
                IntegralAmountDetailBean bean = JsonUtils.getInstance().fromJson(response.getResult(), IntegralAmountDetailBean.class);
                if (getView() != null && bean != null) {
                    getView().onDetailLoaded(bean);
                }
            }
        });
    }

    public void submitExchange(String pointExchangeId, int itemCount, String skuId) {
        RequestApi.getInstance().submitPointsExchange(pointExchangeId, itemCount, skuId, new HttpCallback(context) {
            @Override
            public void onSuccess(HttpResponse response) throws Exception {
                if (getView() != null) {
                    // The tid from the response becomes the view's tradeNumber.
                    getView().onExchangeSuccess(response.getString("tid"));
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                // super runs the callback's default failure handling before the view gets the
                // message.
                super.onFailure(response);
                if (getView() != null) {
                    getView().onExchangeFailed(response.getMessage());
                }
            }
        });
    }
}
