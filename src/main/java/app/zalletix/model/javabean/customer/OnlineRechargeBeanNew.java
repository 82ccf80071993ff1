/*
 * Carries the choices offered for an online recharge: a list of fixed recharge options and a list
 * of accepted payment methods, each modelled by an inner class. Both lists are stored and returned
 * by reference, with no copying or null checks. Every amount, tip and switch is kept as a String,
 * except the selection mark, which is a primitive boolean.
 */
package app.zalletix.model.javabean.customer;

import java.io.Serializable;
import java.util.List;

/**
 * 线上充值
 */

public class OnlineRechargeBeanNew implements Serializable {
    private List<OnLineRechargeItem> fixedRechargeList;//充值列表
    private List<PayMethod> supportPayMethodList;  //支持充值方式

    /**
     * Returns the stored list itself, so adding or removing options through it changes this bean.
     */
    public List<OnLineRechargeItem> getFixedRechargeList() {
        return fixedRechargeList;
    }

    public void setFixedRechargeList(List<OnLineRechargeItem> fixedRechargeList) {
        this.fixedRechargeList = fixedRechargeList;
    }

    public List<PayMethod> getSupportPayMethodList() {
        return supportPayMethodList;
    }

    public void setSupportPayMethodList(List<PayMethod> supportPayMethodList) {
        this.supportPayMethodList = supportPayMethodList;
    }

    @Override
    public String toString() {
        // Each list prints through its elements' toString. PayMethod overrides toString to show
        // its three fields, while OnLineRechargeItem does not, so its entries print in Object's
        // default class-name-and-hash form. A null list prints as null.
        return "OnlineRechargeBean{" +
                ", fixedRechargeList=" + fixedRechargeList +
                ", supportPayMethodList=" + supportPayMethodList +
                '}';
    }

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing
     * OnlineRechargeBeanNew and can only be created through one. Serializing an item also
     * serializes that enclosing object.
     */
    public class OnLineRechargeItem implements Serializable {
        private String endDate; //效期
        /**
         * This is the only primitive field, so it starts as false while every String field starts
         * as null.
         */
        private boolean userSelectd; //是否已经选
        /**
         * Kept as a string with no conversion here, so callers decide which values mean clickable.
         */
        private String canClickable;   //是否可点击
        private String canNotClicableTips;    //不可用信息
        private String rechargeAmount; //充值金额
        private String giftAmount;  //赠送金额
        private String incentiveequity;//激励权益
        private String itemId;
        private String rechargeAmountTips; //充值金额备注
        private String giftAmountTips; //赠送金额备注

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getRechargeAmountTips() {
            return rechargeAmountTips;
        }

        public void setRechargeAmountTips(String rechargeAmountTips) {
            this.rechargeAmountTips = rechargeAmountTips;
        }

        public String getIncentiveequity() {
            return incentiveequity;
        }

        public void setIncentiveequity(String incentiveequity) {
            this.incentiveequity = incentiveequity;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getGiftAmountTips() {
            return giftAmountTips;
        }

        public void setGiftAmountTips(String giftAmountTips) {
            this.giftAmountTips = giftAmountTips;
        }

        public boolean getUserSelectd() {
            return userSelectd;
        }

        public void setUserSelectd(boolean userSelectd) {
            this.userSelectd = userSelectd;
        }

        public String getCanClickable() {
            return canClickable;
        }

        public void setCanClickable(String canClickable) {
            this.canClickable = canClickable;
        }

        public String getCanNotClicableTips() {
            return canNotClicableTips;
        }

        public void setCanNotClicableTips(String canNotClicableTips) {
            this.canNotClicableTips = canNotClicableTips;
        }

        public String getRechargeAmount() {
            return rechargeAmount;
        }

        public void setRechargeAmount(String rechargeAmount) {
            this.rechargeAmount = rechargeAmount;
        }

        public String getGiftAmount() {
            return giftAmount;
        }

        public void setGiftAmount(String giftAmount) {
            this.giftAmount = giftAmount;
        }

    }

    /**
     * Also a non-static inner class, bound to an enclosing OnlineRechargeBeanNew instance in the
     * same way as OnLineRechargeItem.
     */
    public class PayMethod implements Serializable {
        private String picUrl;   //图片
        private String title;    //标题
        private String payMethod; //提交后台参数

        public String getPayMethod() {
            return payMethod;
        }

        public void setPayMethod(String payMethod) {
            this.payMethod = payMethod;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        @Override
        public String toString() {
            // Wraps each field in single quotes, so a null field prints as 'null' inside them.
            return "PayMethod{" +
                    "picUrl='" + picUrl + '\'' +
                    ", title='" + title + '\'' +
                    ", payMethod='" + payMethod + '\'' +
                    '}';
        }
    }
}
