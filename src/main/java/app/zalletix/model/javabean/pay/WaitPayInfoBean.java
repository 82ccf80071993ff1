package app.zalletix.model.javabean.pay;

import com.u1city.androidframe.common.number.NumberUtils;

/**
 * 待支付界面商品信息类
 *
 */
public class WaitPayInfoBean {

    //加入积分的字段
    private String isPointOrder;
    /**
     * isPointOrder and pointNum come back as the stored strings, so a check for a point order
     * compares text, not an int.
     */
    private String pointNum;

    private String orderId;
    private String orderNo;
    /**
     * Money fields are kept as text and converted to double on every call through NumberUtils.toDouble. A double
     * cannot hold some cents exactly, for example 0.10, so round before comparing or adding
     * amounts.
     */
    private String accountAmount;
    private String payment;
    /**
     * itemNum is the only count here read as int.
     */
    private String itemNum;
    private String extraAmount;
    private String endPayTime;
    private String serverTime;
    private String isReOpenGroup;
    private String cashOnDeliveryTips;

    public String getIsPointOrder() {
        return isPointOrder;
    }

    public void setIsPointOrder(String isPointOrder) {
        this.isPointOrder = isPointOrder;
    }

    public String getPointNum() {
        return pointNum;
    }

    public void setPointNum(String pointNum) {
        this.pointNum = pointNum;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public double getAccountAmount() {
        return NumberUtils.toDouble(accountAmount);
    }

    public void setAccountAmount(String accountAmount) {
        this.accountAmount = accountAmount;
    }

    public double getPayment() {
        return NumberUtils.toDouble(payment);
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public int getItemNum() {
        return NumberUtils.toInt(itemNum);
    }

    public void setItemNum(String itemNum) {
        this.itemNum = itemNum;
    }

    public double getExtraAmount() {
        return NumberUtils.toDouble(extraAmount);
    }

    public void setExtraAmount(String extraAmount) {
        this.extraAmount = extraAmount;
    }

	/*
	 * <code>
	 * "orderId": "8df46402-88d5-4cae-b7bc-07d29ead39ca",
	 * "orderNo":"810-201602-09-00000-A",
	 * "accountAmount": "95.00",
	 * "payment": "100.00",
	 * "itemNum": 2,
	 * "extraAmount": "5.00",
	 * "endPayTime": "2016-02-10 11:02:08",
	 * "isPointOrder":0||1 不是积分订单参数，返回0,是积分订单，返回1
	 * "pointNum":球点数量：300
	 * "ServerTime": "2016-02-09 11:02:08"
	 * </code>
	 */

    public String getEndPayTime() {
        return endPayTime;
    }

    public void setEndPayTime(String endPayTime) {
        this.endPayTime = endPayTime;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * isReOpenGroup is read as int through NumberUtils.toInt, unlike isPointOrder, which is returned as a
     * String.
     */
    public int getIsReOpenGroup() {
	return NumberUtils.toInt(isReOpenGroup);
    }

    public void setIsReOpenGroup(String isReOpenGroup) {
	this.isReOpenGroup = isReOpenGroup;
    }

    public String getCashOnDeliveryTips() {
	return cashOnDeliveryTips;
    }

    public void setCashOnDeliveryTips(String cashOnDeliveryTips) {
	this.cashOnDeliveryTips = cashOnDeliveryTips;
    }

}
