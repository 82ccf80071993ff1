/*
 * Holds a customer's account and profile snapshot: balance and points, growth values, VIP and SVIP
 * membership details, coupon and order-state counts, store, business and guide details, and a list
 * of home-page data items. Every scalar value is held as a String, and each setter stores what it
 * receives unchanged. Getters come in three shapes: some return the raw string, some convert it to
 * an int or Double through NumberUtils on every call, and flag getters compare the converted int
 * with 1. Nothing is cached, so a setter's effect shows in the next getter call, and no call order
 * is required.
 */
package app.zalletix.model.javabean.customer;

import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import com.u1city.androidframe.common.number.NumberUtils;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Extending LitePal's DataSupport makes an instance a LitePal model that can be saved to and
 * loaded from the local SQLite database. Implementing Serializable lets the whole object pass
 * through Java serialization, which only succeeds if homeDataList and its BaseDataBean elements
 * are serializable as well.
 */
public class NewCustomerMineInfoBean extends DataSupport implements Serializable {
    //账户
    private String income;//账户余额
    /**
     * Values are kept as the strings they arrive as and setters never check them. The int, Boolean
     * and Double getters below derive their results from NumberUtils.toInt or NumberUtils.toDouble on the stored string at each
     * call.
     */
    private String memberType;//会员等级
    /**
     * Current and total growth values are returned as raw strings, so any arithmetic on them has
     * to convert them first.
     */
    private String currentGrowthValue;//当前成长值
    /**
     * Unlike downLoadPointNum, which getDownLoadPointNum converts to an int, this points value is
     * returned as the stored string.
     */
    private String pointNum;//积分
    /**
     * couponNum and unUseCouponNum come back as strings, while the four per-kind coupon counts
     * further down come back as ints.
     */
    private String couponNum;//优惠券数量
    private String cardNum;//卡包数
    private String unUseCouponNum;//未使用优惠券
    private String totalGrowthValue;//累计成长值
    /**
     * Exposed in two forms: getStoreId converts it to an int, and getStoreIdStr returns the string
     * exactly as stored.
     */
    private String storeId;//保存该用户的商家id
    private String downLoadPointNum;//消费赠送积分
    private String nickName;//用户名字
    private String logo;//用户头像

    /**
     * Returned as an int through getFavorCount.
     */
    private String favorCount;//收藏

    private String accessOtherSystemPwd;
    /**
     * Read back as an int through getCurrentVIPLevel, while the remark and privilege count below
     * are returned as raw strings.
     */
    private String currentVIPLevel;//当前vip等级
    private String currentVIPLevelRemark;//vip等级备注
    private String currentVIPPriviledgeCount;//vip等级有多少优惠权益项

    /**
     * Each per-kind coupon count has an int getter, so callers can add them without parsing,
     * unlike couponNum.
     */
    private String cashCouponNum;//优惠券数量：现金券数量
    private String giftCouponNum;//优惠券数量：礼品券数量
    private String disCountCouponNum;//优惠券数量：折扣券数量
    private String welfareCouponNum;//福利券池领取数量

    private String barCodeUrl;//会员码
    private String qrCodeUrl;//二维码
    private String backgroundPicUrl;//背景图

    /**
     * Business details are returned only as strings. Among the guide fields, only guiderId also
     * has an int getter.
     */
    private String businessId;
    private String businessLogo;
    private String businessName;
    private String guiderBack;
    private String guiderId;
    private String guiderLogo;
    private String guiderNick;

    /**
     * Each of these four order-state counts has an int getter and no getter for the raw string.
     */
    private String waitBuyerPayNum;
    private String waitSellerSendGoodsNum;
    private String waitBuyerConfirmGoodsNum;
    private String returnGoodsNum;

    /**
     * orderCount, unReadSystemMsg and unEvaluationItemNum come back as ints.
     * isOpenBusinessActivity is read only as a boolean that is true when it converts to 1.
     */
    private String orderCount;
    private String unReadSystemMsg;
    private String unEvaluationItemNum;
    private String isOpenBusinessActivity;

    /**
     * These switches are read in different shapes. isOpenIncome comes back as the raw string,
     * isOpenSendPoint and isOpenWallet as ints, and isOpenService both as the raw string and as a
     * boolean, through accessors named after customer service rather than after the field.
     */
    private String isOpenIncome;
    private String isOpenSendPoint;
    private String isOpenService;//是否开启专属客服
    private String isOpenWallet;

    /**
     * Read only through getAccountAmount, which converts it to a Double on every call.
     */
    private String accountAmount;//我的钱包

    /**********svip会员卡************/
    private String svipName; //会员卡名称
    private String sendCouponAmount;//svip赠送的优惠券扎金额
    private String sendCouponAmountTips;
    private String isOpenSVIPSend;
    private String svipLabel;
    private String svipAdvertPicUrl;
    /**
     * Read only through getIsSVIP, which returns true when the value converts to 1.
     */
    private String isSVIP;
    private String svipOrderId;//潜在的svip订单id
    /**
     * Returned as the converted int, not as a flag, so the caller decides which values count as
     * having bought the card.
     */
    private String isHasBuyCard;
    private String svipGiftTips;
    private String svipPrivilegeLabel;
    private String isShowGuideEntry;
    /**
     * Kept as a string. Any subtraction or display formatting is left to the caller.
     */
    private String reductMoney; //普通->svip减免的钱数
    private String renewSVIPPicUrl; //续费banner
    /**
     * Read through getIsShowRenewSVIP as a primitive boolean, unlike the Boolean returned for
     * isSVIP and isOpenSVIPSend.
     */
    private String isShowRenewSVIP; //是否显示续费box
    private String reduceMoneyLabel; //优惠表头
    private String priceLabel;     //价格表头
    /**
     * This is the only field that is not a String. The setter stores the given list reference and
     * the getter returns that same reference, so a change made through either is seen by both, and
     * null stays null.
     */
    private List<BaseDataBean> homeDataList;
    private String equitySystemUrl;
    private String serviceManagerSystemUrl;
    private String entryTips;

    //客服
    private String serviceNum; //客服数量

    public String getAccessOtherSystemPwd() {
        return accessOtherSystemPwd;
    }

    public void setAccessOtherSystemPwd(String accessOtherSystemPwd) {
        this.accessOtherSystemPwd = accessOtherSystemPwd;
    }

    public String getEquitySystemUrl() {
        return equitySystemUrl;
    }

    public void setEquitySystemUrl(String equitySystemUrl) {
        this.equitySystemUrl = equitySystemUrl;
    }

    public String getServiceManagerSystemUrl() {
        return serviceManagerSystemUrl;
    }

    public void setServiceManagerSystemUrl(String serviceManagerSystemUrl) {
        this.serviceManagerSystemUrl = serviceManagerSystemUrl;
    }

    public String getEntryTips() {
        return entryTips;
    }

    public void setEntryTips(String entryTips) {
        this.entryTips = entryTips;
    }

    /**
     * True only when NumberUtils.toInt gives exactly 1 for the stored string. Every other result, including 0,
     * is false.
     */
    public boolean getIsShowRenewSVIP() {
        // The conversion is redone on every call. A value that converts to 2 gives false, just as
        // 0 does.
        return NumberUtils.toInt(isShowRenewSVIP) == 1;
    }

    public void setIsShowRenewSVIP(String isShowRenewSVIP) {
        this.isShowRenewSVIP = isShowRenewSVIP;
    }

    public String getPriceLabel() {
        return priceLabel;
    }

    public void setPriceLabel(String priceLabel) {
        this.priceLabel = priceLabel;
    }

    public String getReduceMoneyLabel() {
        return reduceMoneyLabel;
    }

    public void setReduceMoneyLabel(String reduceMoneyLabel) {
        this.reduceMoneyLabel = reduceMoneyLabel;
    }

    public String getRenewSVIPPicUrl() {
        return renewSVIPPicUrl;
    }

    public void setRenewSVIPPicUrl(String renewSVIPPicUrl) {
        this.renewSVIPPicUrl = renewSVIPPicUrl;
    }

    public String getReductMoney() {
        return reductMoney;
    }

    public void setReductMoney(String reductMoney) {
        this.reductMoney = reductMoney;
    }

    /**
     * Returns the NumberUtils.toInt result itself rather than a boolean, so callers make their own comparison.
     * The same applies to getIsHasBuyCard, getIsOpenSendPoint and getIsOpenWallet.
     */
    public int getIsShowGuideEntry() {
        // Passes the converted int straight through, so a value that converts to 2 comes back as 2
        // and is not collapsed to a flag.
        return NumberUtils.toInt(isShowGuideEntry);
    }

    public void setIsShowGuideEntry(String isShowGuideEntry) {
        this.isShowGuideEntry = isShowGuideEntry;
    }

    public int getIsHasBuyCard() {
        return NumberUtils.toInt(isHasBuyCard);
    }

    public void setIsHasBuyCard(String isHasBuyCard) {
        this.isHasBuyCard = isHasBuyCard;
    }

    public String getSvipGiftTips() {
        return svipGiftTips;
    }

    public void setSvipGiftTips(String svipGiftTips) {
        this.svipGiftTips = svipGiftTips;
    }

    public String getSvipPrivilegeLabel() {
        return svipPrivilegeLabel;
    }

    public void setSvipPrivilegeLabel(String svipPrivilegeLabel) {
        this.svipPrivilegeLabel = svipPrivilegeLabel;
    }

    public String getSvipName() {
        return svipName;
    }

    public void setSvipName(String svipName) {
        this.svipName = svipName;
    }

    public String getSvipOrderId() {
        return svipOrderId;
    }

    public void setSvipOrderId(String svipOrderId) {
        this.svipOrderId = svipOrderId;
    }

    public String getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(String couponNum) {
        this.couponNum = couponNum;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getServiceNum() {
        return serviceNum;
    }

    public void setServiceNum(String serviceNum) {
        this.serviceNum = serviceNum;
    }

    public String getSendCouponAmountTips() {
        return sendCouponAmountTips;
    }

    public void setSendCouponAmountTips(String sendCouponAmountTips) {
        this.sendCouponAmountTips = sendCouponAmountTips;
    }

    /**
     * Declared as a boxed Boolean, but the value comes from a comparison, so it is never null. A
     * stored "1" gives true and "0" gives false.
     */
    public Boolean getIsSVIP() {
        return NumberUtils.toInt(isSVIP) == 1;
    }

    public void setIsSVIP(String isSVIP) {
        this.isSVIP = isSVIP;
    }

    public String getSvipAdvertPicUrl() {
        return svipAdvertPicUrl;
    }

    public void setSvipAdvertPicUrl(String svipAdvertPicUrl) {
        this.svipAdvertPicUrl = svipAdvertPicUrl;
    }

    public String getSvipLabel() {
        return svipLabel;
    }

    public void setSvipLabel(String svipLabel) {
        this.svipLabel = svipLabel;
    }

    /**
     * True only when NumberUtils.toInt gives exactly 1.
     */
    public Boolean getIsOpenSVIPSend() {
        // As with getIsSVIP, the Boolean is built from a comparison and is never null.
        return NumberUtils.toInt(isOpenSVIPSend) == 1;
    }

    public void setIsOpenSVIPSend(String isOpenSVIPSend) {
        this.isOpenSVIPSend = isOpenSVIPSend;
    }

    public String getSendCouponAmount() {
        return sendCouponAmount;
    }

    public void setSendCouponAmount(String sendCouponAmount) {
        this.sendCouponAmount = sendCouponAmount;
    }

    /**
     * Returns the raw isOpenService string. The boolean reading of the same field is
     * isOpenCustomerService(), so for a stored "1" this returns "1" while that method returns
     * true.
     */
    public String getIsOpenCustomerService() {
        return isOpenService;
    }

    /**
     * Writes isOpenService, the field read by both customer-service accessors. No setter is named
     * after the field itself.
     */
    public void setIsOpenCustomerService(String isOpenService) {
        this.isOpenService = isOpenService;
    }

    public int getUnEvaluationItemNum() {
        return NumberUtils.toInt(unEvaluationItemNum);
    }

    public void setUnEvaluationItemNum(String unEvaluationItemNum) {
        this.unEvaluationItemNum = unEvaluationItemNum;
    }

    /**
     * This is the only way to read isOpenBusinessActivity, because no getter returns its raw
     * string.
     */
    public boolean isOpenBusinessActivity() {
        return NumberUtils.toInt(isOpenBusinessActivity) == 1;
    }

    /**
     * Same field as getIsOpenCustomerService, but tested against 1 on every call.
     */
    public boolean isOpenCustomerService() {
        return NumberUtils.toInt(isOpenService) == 1;
    }

    public void setIsOpenBusinessActivity(String isOpenBusinessActivity) {
        this.isOpenBusinessActivity = isOpenBusinessActivity;
    }

    public String getBackgroundPicUrl() {
        return backgroundPicUrl;
    }

    public void setBackgroundPicUrl(String backgroundPicUrl) {
        this.backgroundPicUrl = backgroundPicUrl;
    }

    public String getGuiderBack() {
        return guiderBack;
    }

    public void setGuiderBack(String guiderBack) {
        this.guiderBack = guiderBack;
    }

    public String getGuiderLogo() {
        return guiderLogo;
    }

    public void setGuiderLogo(String guiderLogo) {
        this.guiderLogo = guiderLogo;
    }

    public String getGuiderNick() {
        return guiderNick;
    }

    public void setGuiderNick(String guiderNick) {
        this.guiderNick = guiderNick;
    }

    /**
     * Converts on every call. Use getStoreIdStr when the value is needed exactly as it was stored.
     */
    public int getStoreId() {
        return NumberUtils.toInt(storeId);
    }

    public String getStoreIdStr() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * Follows the same pattern as storeId: the int form is returned here and the raw string
     * through getGuiderIdStr.
     */
    public int getGuiderId() {
        return NumberUtils.toInt(guiderId);
    }

    public String getGuiderIdStr() {
        return guiderId;
    }

    public void setGuiderId(String guiderId) {
        this.guiderId = guiderId;
    }

    /**
     * Unlike storeId and guiderId, businessId has only a string getter.
     */
    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessLogo() {
        return businessLogo;
    }

    public void setBusinessLogo(String businessLogo) {
        this.businessLogo = businessLogo;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    /**
     * Order-state counts are stored as strings and returned as ints through NumberUtils.toInt.
     */
    public int getWaitBuyerPayNum() {
        return NumberUtils.toInt(waitBuyerPayNum);
    }

    public void setWaitBuyerPayNum(String waitBuyerPayNum) {
        this.waitBuyerPayNum = waitBuyerPayNum;
    }

    public int getWaitSellerSendGoodsNum() {
        return NumberUtils.toInt(waitSellerSendGoodsNum);
    }

    public void setWaitSellerSendGoodsNum(String waitSellerSendGoodsNum) {
        this.waitSellerSendGoodsNum = waitSellerSendGoodsNum;
    }

    public int getWaitBuyerConfirmGoodsNum() {
        return NumberUtils.toInt(waitBuyerConfirmGoodsNum);
    }

    public void setWaitBuyerConfirmGoodsNum(String waitBuyerConfirmGoodsNum) {
        this.waitBuyerConfirmGoodsNum = waitBuyerConfirmGoodsNum;
    }

    public int getReturnGoodsNum() {
        return NumberUtils.toInt(returnGoodsNum);
    }

    public void setReturnGoodsNum(String returnGoodsNum) {
        this.returnGoodsNum = returnGoodsNum;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getCurrentGrowthValue() {
        return currentGrowthValue;
    }

    public void setCurrentGrowthValue(String currentGrowthValue) {
        this.currentGrowthValue = currentGrowthValue;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getPointNum() {
        return pointNum;
    }

    public void setPointNum(String pointNum) {
        this.pointNum = pointNum;
    }

    public String getUnUseCouponNum() {
        return unUseCouponNum;
    }

    public void setUnUseCouponNum(String unUseCouponNum) {
        this.unUseCouponNum = unUseCouponNum;
    }

    public String getTotalGrowthValue() {
        return totalGrowthValue;
    }

    public void setTotalGrowthValue(String totalGrowthValue) {
        this.totalGrowthValue = totalGrowthValue;
    }

    /**
     * Unlike isOpenSendPoint and isOpenWallet, this switch is returned as the stored string with
     * no conversion.
     */
    public String getIsOpenIncome() {
        return isOpenIncome;
    }

    public void setIsOpenIncome(String isOpenIncome) {
        this.isOpenIncome = isOpenIncome;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getIsOpenSendPoint() {
        return NumberUtils.toInt(isOpenSendPoint);
    }

    public void setIsOpenSendPoint(String isOpenSendPoint) {
        this.isOpenSendPoint = isOpenSendPoint;
    }

    /**
     * Converts to an int here, whereas getPointNum returns its value as a string.
     */
    public int getDownLoadPointNum() {
        return NumberUtils.toInt(downLoadPointNum);
    }

    public void setDownLoadPointNum(String downLoadPointNum) {
        this.downLoadPointNum = downLoadPointNum;
    }

    public int getFavorCount() {
        return NumberUtils.toInt(favorCount);
    }

    public void setFavorCount(String favorCount) {
        this.favorCount = favorCount;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getCurrentVIPLevelRemark() {
        return currentVIPLevelRemark;
    }

    public void setCurrentVIPLevelRemark(String currentVIPLevelRemark) {
        this.currentVIPLevelRemark = currentVIPLevelRemark;
    }

    /**
     * The privilege count stays a string even though currentVIPLevel is converted to an int.
     */
    public String getCurrentVIPPriviledgeCount() {
        return currentVIPPriviledgeCount;
    }

    public void setCurrentVIPPriviledgeCount(String currentVIPPriviledgeCount) {
        this.currentVIPPriviledgeCount = currentVIPPriviledgeCount;
    }

    public int getOrderCount() {
        return NumberUtils.toInt(orderCount);
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public int getUnReadSystemMsg() {
        return NumberUtils.toInt(unReadSystemMsg);
    }

    public void setUnReadSystemMsg(String unReadSystemMsg) {
        this.unReadSystemMsg = unReadSystemMsg;
    }

    /**
     * Conversion happens at each call, so setting a new level string changes the next result.
     */
    public int getCurrentVIPLevel() {
        return NumberUtils.toInt(currentVIPLevel);
    }

    public void setCurrentVIPLevel(String currentVIPLevel) {
        this.currentVIPLevel = currentVIPLevel;
    }

    public int getCashCouponNum() {
        return NumberUtils.toInt(cashCouponNum);
    }

    public void setCashCouponNum(String cashCouponNum) {
        this.cashCouponNum = cashCouponNum;
    }

    public int getGiftCouponNum() {
        return NumberUtils.toInt(giftCouponNum);
    }

    public void setGiftCouponNum(String giftCouponNum) {
        this.giftCouponNum = giftCouponNum;
    }

    public int getDisCountCouponNum() {
        return NumberUtils.toInt(disCountCouponNum);
    }

    public void setDisCountCouponNum(String disCountCouponNum) {
        this.disCountCouponNum = disCountCouponNum;
    }

    public int getWelfareCouponNum() {
        return NumberUtils.toInt(welfareCouponNum);
    }

    public void setWelfareCouponNum(String welfareCouponNum) {
        this.welfareCouponNum = welfareCouponNum;
    }

    public String getBarCodeUrl() {
        return barCodeUrl;
    }

    public void setBarCodeUrl(String barCodeUrl) {
        this.barCodeUrl = barCodeUrl;
    }

    /**
     * Returns the converted int rather than a boolean, like getIsOpenSendPoint.
     */
    public int getIsOpenWallet() {
        return NumberUtils.toInt(isOpenWallet);
    }

    public void setIsOpenWallet(String isOpenWallet) {
        this.isOpenWallet = isOpenWallet;
    }

    /**
     * The only getter that returns a floating value, through NumberUtils.toDouble.
     */
    public Double getAccountAmount() {
        return NumberUtils.toDouble(accountAmount);
    }

    public void setAccountAmount(String accountAmount) {
        this.accountAmount = accountAmount;
    }

    public List<BaseDataBean> getHomeDataList() {
        return homeDataList;
    }

    public void setHomeDataList(List<BaseDataBean> homeDataList) {
        this.homeDataList = homeDataList;
    }

    @Override
    public String toString() {
        // Builds a one-line summary from the raw stored strings, not from the converted getter
        // values. A field that was never set prints as null. It covers the account, growth,
        // points, VIP, coupon-count and order-state fields. Store, business, guide, SVIP, wallet,
        // service and list fields do not appear.
        return "NewCustomerMineInfoBean [income=" + income + ", currentGrowthValue=" + currentGrowthValue
                + ", memberType=" + memberType + ", pointNum=" + pointNum + ", unUseCouponNum=" + unUseCouponNum + ", totalGrowthValue="
                + totalGrowthValue + ", isOpenIncome=" + isOpenIncome + ", nickName=" + nickName + ", isOpenSendPoint=" + isOpenSendPoint
                + ", downLoadPointNum=" + downLoadPointNum + ", favorCount=" + favorCount + ", logo=" + logo + ", qrCodeUrl=" + qrCodeUrl
                + ", currentVIPLevelRemark=" + currentVIPLevelRemark + ", currentVIPPriviledgeCount="
                + currentVIPPriviledgeCount + ", orderCount=" + orderCount + ", unReadSystemMsg=" + unReadSystemMsg + ", currentVIPLevel="
                + currentVIPLevel + ", cashCouponNum=" + cashCouponNum + ", giftCouponNum=" + giftCouponNum + ", disCountCouponNum="
                + disCountCouponNum + ", welfareCouponNum=" + welfareCouponNum
                + ", waitBuyerPayNum=" + waitBuyerPayNum + ", waitSellerSendGoodsNum=" + waitSellerSendGoodsNum + ", waitBuyerConfirmGoodsNum="
                + waitBuyerConfirmGoodsNum + ", returnGoodsNum=" + returnGoodsNum + "]";
    }
}
