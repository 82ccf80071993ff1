package app.zalletix.model.javabean.customer;

import java.io.Serializable;

/**
 * 充值记录: one recharge order (status "1" waiting for payment, "2" paid).
 */
public class RechargeBean implements Serializable {
    private String orderId;
    private String rechargeAmount;
    private String status;
    private String created;

    public String getOrderId() {
        return orderId;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public String getStatus() {
        return status;
    }

    public String getCreated() {
        return created;
    }
}
