/*
 * Read-only gift package of a level: the package name, the coupon it holds and a picture address,
 * all filled from the request's answer.
 */
package app.zalletix.model.javabean.customer;

import java.io.Serializable;

/**
 * A gift package of a member level (packageList of the level gifts request).
 */
public class GiftBean implements Serializable {

    private String packageName;
    private String couponName;
    private String picUrl;

    public String getPackageName() {
        return packageName;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
