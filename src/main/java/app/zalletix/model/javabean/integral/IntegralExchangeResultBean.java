/*
 * Holds the code of the coupon that a points exchange produced; it is read-only.
 */
package app.zalletix.model.javabean.integral;

import java.io.Serializable;

/**
 * The answer to a coupon exchange: the code of the new coupon.
 */
public class IntegralExchangeResultBean implements Serializable {

    private String exchageCode;

    public String getExchageCode() {
        return exchageCode;
    }
}
