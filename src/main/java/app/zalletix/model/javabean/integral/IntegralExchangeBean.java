/*
 * Serializable so that one list item can be passed whole to the exchange detail page. It carries
 * the coupon and record ids, the title, the picture and the point cost.
 */
package app.zalletix.model.javabean.integral;

import java.io.Serializable;

/**
 * An item of the points home's coupon/gift exchange list (availableExchageList); it travels to the
 * exchange detail page in the Intent.
 */
public class IntegralExchangeBean implements Serializable {

    private String couponId;
    private String recordId;
    private String title;
    private String picUrl;
    /**
     * The point cost is text here, unlike the int counts of the other points beans, so parse it
     * before comparing it with a balance.
     */
    private String exchagePointNum;
    private int exchageMethod; // 0 到店自提, 1 快递配送, 2 两者皆可

    public String getCouponId() {
        return couponId;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getExchagePointNum() {
        return exchagePointNum;
    }

    public int getExchageMethod() {
        return exchageMethod;
    }
}
