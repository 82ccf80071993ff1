/*
 * The wallet answer: the balance, kept as text for display, and the list of RechargeBean records,
 * each an amount and a time.
 */
package app.zalletix.model.javabean.customer;

import java.io.Serializable;
import java.util.List;

/**
 * 我的钱包: the balance and the paid recharges.
 */
public class MyWalletBean implements Serializable {
    private String accountAmount;
    private List<RechargeBean> rechargeList;

    public String getAccountAmount() {
        return accountAmount;
    }

    public List<RechargeBean> getRechargeList() {
        return rechargeList;
    }
}
