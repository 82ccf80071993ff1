/*
 * Read-only holder of one property; getPropValues returns the array itself, so a caller's changes
 * to it show in the bean.
 */
package app.zalletix.model.javabean.productDetail;

import java.io.Serializable;

/**
 * One SKU property of a product (e.g. 颜色) and the values it can take.
 */
public class ProSkuPropsBean implements Serializable {

    private String propName;
    private String[] propValues;

    public String getPropName() {
        return propName;
    }

    public String[] getPropValues() {
        return propValues;
    }
}
