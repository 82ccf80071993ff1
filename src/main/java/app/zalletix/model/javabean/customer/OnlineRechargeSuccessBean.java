/*
 * Read-only result of a recharge order, all as strings: the status, the order number, the paid and
 * donated amounts, the new balance and the tips to display.
 */
package app.zalletix.model.javabean.customer;

import java.io.Serializable;

/**
 * 充值结果: the state of a recharge order after payment (status "1" being confirmed, "2" credited).
 */
public class OnlineRechargeSuccessBean implements Serializable {
    /**
     * A string, not a number, so compare it with "1" and "2" using equals rather than parsing it.
     */
    private String status;
    private String payTypeTips;
    private String rechargeOrderNo;
    private String accountAmount;
    private String rechargeAmount;
    /**
     * The extra amount given with the recharge, kept apart from rechargeAmount.
     */
    private String donationAmount;
    private String donationVipLevelTips;
    private String payTime;

    public String getStatus() {
        return status;
    }

    public String getPayTypeTips() {
        return payTypeTips;
    }

    public String getRechargeOrderNo() {
        return rechargeOrderNo;
    }

    public String getAccountAmount() {
        return accountAmount;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public String getDonationAmount() {
        return donationAmount;
    }

    public String getDonationVipLevelTips() {
        return donationVipLevelTips;
    }

    public String getPayTime() {
        return payTime;
    }
}
