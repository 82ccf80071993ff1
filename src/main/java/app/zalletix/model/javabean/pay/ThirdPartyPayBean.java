/*
 * The answer for paying a recharge through WeChat or Alipay: the order id, the chosen pay method
 * as text and the amount.
 */
package app.zalletix.model.javabean.pay;

import java.io.Serializable;

/**
 * 第三方支付: the recharge order to be paid through a pay app (WeChat or Alipay).
 */
public class ThirdPartyPayBean implements Serializable {
    private String orderId;
    private String payMethod;
    private String rechargeAmount;

    public String getOrderId() {
        return orderId;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }
}
