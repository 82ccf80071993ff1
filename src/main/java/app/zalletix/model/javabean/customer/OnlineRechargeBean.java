/*
 * Recharge options answer that reuses the nested item and pay method types of
 * OnlineRechargeBeanNew, so both forms share one card shape and one pay method shape; its lists
 * are read-only.
 */
package app.zalletix.model.javabean.customer;

import java.io.Serializable;
import java.util.List;

/**
 * 线上充值 (earlier form, OnlineRechargeModel): the recharge cards and the pay methods offered.
 */
public class OnlineRechargeBean implements Serializable {
    private List<OnlineRechargeBeanNew.OnLineRechargeItem> fixedRechargeList;
    private List<OnlineRechargeBeanNew.PayMethod> supportPayMethodList;

    public List<OnlineRechargeBeanNew.OnLineRechargeItem> getFixedRechargeList() {
        return fixedRechargeList;
    }

    public List<OnlineRechargeBeanNew.PayMethod> getSupportPayMethodList() {
        return supportPayMethodList;
    }
}
