/*
 * Holds one SKU read-only, with getters and no setters; storeCount is a whole count of stock, and
 * propValues is one joined string rather than an array.
 */
package app.zalletix.model.javabean.productDetail;

import java.io.Serializable;

/**
 * One SKU of a product: its id, the property values that pick it (joined by ";" in the order of
 * skuProps, e.g. "红色;L") and its stock.
 */
public class ProSkuItemInfoBean implements Serializable {

    private String skuId;
    private String propValues;
    private int storeCount;

    public String getSkuId() {
        return skuId;
    }

    public String getPropValues() {
        return propValues;
    }

    public int getStoreCount() {
        return storeCount;
    }
}
