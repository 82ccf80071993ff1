/*
 * Reads the storeId query parameter from the bean's filter address with
 * WebPageFilterPresenter.queryParameter and writes it to AddressStore; when storeId is absent or
 * empty, the stored store stays unchanged.
 */
package app.zalletix.presenter.H5;

import android.app.Activity;
import android.text.TextUtils;

import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.utils.AddressStore;

/**
 * The in-app web page's own actions.
 */
public class WebPagePresenter {

    public WebPagePresenter(Activity activity) {
    }

    /** The store of the page shown (its storeId) becomes the member's store, which the store home shows. */
    public void handleStoreClick(WebPageBean bean) {
        String storeId = WebPageFilterPresenter.queryParameter(bean.getFilterPageUrl(), "storeId");
        if (!TextUtils.isEmpty(storeId)) {
            AddressStore.setStoreId(storeId);
        }
    }
}
