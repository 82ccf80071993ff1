/*
 * One recharge record as text: the amount paid and the time it was created, both shown as given.
 */
package app.zalletix.model.javabean.customer;

import java.io.Serializable;

/**
 * 充值记录: one paid recharge order (the wallet lists them).
 */
public class RechargeBean implements Serializable {
    private String rechargeAmount;
    private String created;

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public String getCreated() {
        return created;
    }
}
