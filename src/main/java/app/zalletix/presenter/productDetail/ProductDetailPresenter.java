/*
 * Sends a SKU request with the caller's parameter map and reports through a SkuInfoCallback set
 * beforehand. It calls onSkuInfoLoaded or onSkuInfoFailed, then onRequestComplete in every case.
 * It holds a plain Activity and no view, so when no callback is set the answer is parsed and then
 * dropped.
 */
package app.zalletix.presenter.productDetail;

import android.app.Activity;

import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.http.HttpCallback;
import com.u1city.module.http.HttpResponse;

import java.util.Map;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;

/**
 * Loads a product's SKU info (stock, properties, SKUs) for the SKU dialog of a product or points
 * exchange page, and hands it to the SkuInfoCallback.
 */
public class ProductDetailPresenter {

    private final Activity activity;
    /**
     * Read when the answer arrives, not when the request is sent, so the callback can be set or
     * swapped while a request is in flight; null silences both outcomes.
     */
    private SkuInfoCallback skuInfoCallback;

    public ProductDetailPresenter(Activity activity) {
        this.activity = activity;
    }

    public void setSkuInfoCallback(SkuInfoCallback skuInfoCallback) {
        this.skuInfoCallback = skuInfoCallback;
    }

    /** params: the request's keys (CustomerId, ItemId, StockType, ...). */
    public void loadSkuInfo(Map<String, Object> params) {
        RequestApi.getInstance().getSkuInfo(params, new HttpCallback(activity, true, false) {
            @Override
            public void onSuccess(HttpResponse response) throws Exception {
                // The parsed bean is passed on even when it is null; only the callback's presence
                // is checked.
                ProSkuInfoBean skuInfo = JsonUtils.getInstance().fromJson(response.getResult(), ProSkuInfoBean.class);
                if (skuInfoCallback != null) {
                    skuInfoCallback.onSkuInfoLoaded(skuInfo);
                    skuInfoCallback.onRequestComplete();
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                super.onFailure(response);
                // The server's message goes to onSkuInfoFailed after HttpCallback's own failure
                // handling has run.
                failed(response.getMessage());
            }

            @Override
            public void onServerError(int errorNo) {
                super.onServerError(errorNo);
                // A server error carries no message, so one is built from its number; for example,
                // errorNo 500 gives "server error 500".
                failed("server error " + errorNo);
            }
        });
    }

    /**
     * Shared by both failure paths, so onRequestComplete follows onSkuInfoFailed just as it
     * follows a successful load.
     */
    private void failed(String message) {
        if (skuInfoCallback != null) {
            skuInfoCallback.onSkuInfoFailed(message);
            skuInfoCallback.onRequestComplete();
        }
    }
}
