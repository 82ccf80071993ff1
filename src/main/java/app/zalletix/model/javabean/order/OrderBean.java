/*
 * A write-only holder of an exchange's order id and points exchange id, set before the bean is
 * passed to the order page.
 */
package app.zalletix.model.javabean.order;

import java.io.Serializable;

/**
 * The order an exchange made, as the order page is opened with it.
 */
public class OrderBean implements Serializable {

    private String tid;
    private String pointsExchangeId;

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setPointsExchangeId(String pointsExchangeId) {
        this.pointsExchangeId = pointsExchangeId;
    }
}
