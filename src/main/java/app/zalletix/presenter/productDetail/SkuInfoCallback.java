/*
 * Receives one SKU request's answer: first onSkuInfoLoaded or onSkuInfoFailed, then
 * onRequestComplete, which ProductDetailPresenter always calls last.
 */
package app.zalletix.presenter.productDetail;

import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;

/**
 * The answer to a product's SKU request (ProductDetailPresenter.loadSkuInfo).
 */
public interface SkuInfoCallback {

    void onSkuInfoLoaded(ProSkuInfoBean skuInfoBean);

    /** After the answer, loaded or failed. */
    void onRequestComplete();

    void onSkuInfoFailed(String error);
}
