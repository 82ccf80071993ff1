/*
 * Holds the SKU-level data for one product as plain fields with getters and setters. The fields
 * cover titles and several prices, stock and limit counts, int and text flags, bargain and
 * points-exchange details, super-member pricing, processing options, delivery types, and arrays of
 * property, property-path and per-item entries. The class extends LitePal's DataSupport, so
 * instances can also be stored through that library, and it is Serializable. Values are returned
 * in the form they were set. The one exception is that exchangePoint and minItemBuyNum are
 * converted from text to int when read. No method checks one field against another, so keeping
 * counts, limits and flags consistent is left to the code that fills the bean.
 */
package app.zalletix.model.javabean.productDetail;

import com.u1city.androidframe.common.number.NumberUtils;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 商品sku信息
 */

public class ProSkuInfoBean extends DataSupport implements Serializable {
    /**
     * memberPrice starts as an empty string while the other six start null, so getMemberPrice
     * returns "" rather than null when the value was never set.
     */
    private String title, picUrl, memberPrice = "", groupPrice, price, stockName, levelName;
    private String stockTypeName;//仓库简述
    /**
     * These ints start at 0 when unset; by the sample listed below, an itemStatus of 0 reads as
     * the normal state.
     */
    private int storeCount, isPreSale, stockType, itemStatus;
    private String groupActivityId;
    /**
     * Kept as text; isCrossBorderProduct beside it is an int flag, and no method ties the limit to
     * the flag.
     */
    private String maxCrossBorderProductAmount;//跨境 单笔商品的最高限额度
    private int isCrossBorderProduct;
    /**
     * point is a plain int, while exchangePoint further down is a String read through NumberUtils.toInt(..., 0).
     */
    private int point;
    /**
     * The super-member fields are all text; isSVIP is returned unconverted, so a caller comparing
     * it to 1 must compare with the string "1".
     */
    private String svipPrice;//	string	会员价格
    private String isSVIP;//	string	是否是超级会员 0/1
    private String svipLabel;//	string	提示标签
    private String svipSummary;//	string	提示内容

    private String processingTitle;        //加工标题
    /**
     * No initializer, so this list is null until setProcessingList runs.
     */
    private List<ProProcessingBean> processingList; //加工列表

    /**
     * All of these are text, including counts, times and prices; the getters return them unchanged
     * and any parsing happens in the caller.
     */
    private String bargainId,//砍价活动主Id
            bargainDetailId,//砍价活动子Id
            bargainType,//砍价类型 0-固定值 1-随机值 2-根据距离
            customerNum,//已参与人数
            customerNumTips,//已参与人数提示语
            bargainEndTime,//砍价截止时间
            bargainPrice,//砍价商品现价
            bottomPriceLabel,//保底价提示语
            bargainLimitTime,//单个用户，每天每小时限砍次数
            bargainLimitNum,//单个用户，每天限砍次数
            groupBuyItemNum,//两人团下单购买的数量
            vipPrice,//	string	vip的价格
            pointsExchaneTips,//积分兑换提示框
            stockRightsTips,//	库存不足提示框
            pointsExchangeId;//兑换得积分实验id

    /**
     * minItemBuyNum is a String read as int through NumberUtils.toInt(..., 0), while buyItemNum, shoppingCartNum
     * and groupLimitQuantity are plain ints.
     */
    private String minItemBuyNum;
    /**
     * buyItemNum, shoppingCartNum and groupLimitQuantity read as 0 until set, with no range checks
     * in their setters.
     */
    private int buyItemNum;
    private int shoppingCartNum;
    private int groupLimitQuantity;

    /**
     * This text limit is separate from the int limitQuantity declared further down; nothing here
     * links or converts between them.
     */
    private String promotionLimitQuantity;//促品的商品限购数量
    private String promotionLimitQuantityTips;//商品超出限购数量提示语

    private String localItemId;// 商品本地Id
    /**
     * No constants for the kinds are defined in this class, so the int values come from whatever
     * sets the field.
     */
    private int businessType;// 业务类型//普通商品 //积分商品 //砍价商品// 普通商品有促品
    /**
     * theNextDayStockCount and otherStockCount are text, while storeCount is an int; the class
     * neither adds nor compares them.
     */
    private String nextDayAddress,//次日达自提点
    theNextDayStockCount,//次日达库存
    otherStockCount;//门店和次日达库存外的其他库存

    public String getGroupBuyItemNum() {
        return groupBuyItemNum;
    }

    public void setGroupBuyItemNum(String groupBuyItemNum) {
        this.groupBuyItemNum = groupBuyItemNum;
    }

    /**
     * Reads a field declared further down; Java allows methods to refer to fields declared later
     * in the class.
     */
    public String getPromotionBuyItemNum() {
        return promotionBuyItemNum;
    }

    public void setPromotionBuyItemNum(String promotionBuyItemNum) {
        this.promotionBuyItemNum = promotionBuyItemNum;
    }

    public String getPromotionEnableBuyItemNum() {
        return promotionEnableBuyItemNum;
    }

    public void setPromotionEnableBuyItemNum(String promotionEnableBuyItemNum) {
        this.promotionEnableBuyItemNum = promotionEnableBuyItemNum;
    }

    //拼团人数（可废弃）
    private String promotionBuyItemNum;//拼团人数
    /**
     * Both of these counts are text and are returned as set, with no conversion.
     */
    private String promotionEnableBuyItemNum;//可用拼团人数
    /**
     * Stored as text; getExchangePoint below converts it to int each time it is read, so a changed
     * value shows on the next call.
     */
    private String exchangePoint;

    public int getExchangePoint() {
        // Passes 0 as the default to NumberUtils.toInt, as getMinItemBuyNum does; the other beans use the
        // one-argument form.
        return NumberUtils.toInt(exchangePoint, 0);
    }

    public void setExchangePoint(String exchangePoint) {
        this.exchangePoint = exchangePoint;
    }

    public String getTheNextDayStockCount() {
        return theNextDayStockCount;
    }

    public void setTheNextDayStockCount(String theNextDayStockCount) {
        this.theNextDayStockCount = theNextDayStockCount;
    }

    public String getOtherStockCount() {
        return otherStockCount;
    }

    public void setOtherStockCount(String otherStockCount) {
        this.otherStockCount = otherStockCount;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    private String regionCode;//		区域code

    /**
     * Public as well as wrapped by a getter and setter, so code can replace it directly; the
     * getter returns the same array, so element changes show in this bean.
     */
    public ProSkuPropsBean[] skuProps;//	物品属性列表
    public ProSkuPropsBean[] getSkuProps() {
        return skuProps;
    }
    public void setSkuProps(ProSkuPropsBean[] skuProps) {
        this.skuProps = skuProps;
    }

    /**
     * Same access as skuProps: public field, getter returning the array itself.
     */
    public ProPpathIdMapBean[] ppathIdMap;//pid推荐属性路径
    public ProPpathIdMapBean[] getPpathIdMap() {
        return ppathIdMap;
    }
    public void setPpathIdMap(ProPpathIdMapBean[] ppathIdMap) {
        this.ppathIdMap = ppathIdMap;
    }

    /**
     * Also public; callers must handle null here, since the field has no initializer.
     */
    public ProSkuItemInfoBean[] itemInfoList;//	物品siud信息列表
    public ProSkuItemInfoBean[] getItemInfoList() {
        return itemInfoList;
    }
    public void setItemInfoList(ProSkuItemInfoBean[] itemInfoList) {
        this.itemInfoList = itemInfoList;
    }

    public List<DeliveryTypeBean> getDeliveryTypeList() {
        return deliveryTypeList;
    }

    public void setDeliveryTypeList(List<DeliveryTypeBean> deliveryTypeList) {
        this.deliveryTypeList = deliveryTypeList;
    }

    /**
     * Public and null until set, like the arrays above.
     */
    public List<DeliveryTypeBean> deliveryTypeList;

    public String getNextDayAddress() {
        return nextDayAddress;
    }

    public void setNextDayAddress(String nextDayAddress) {
        this.nextDayAddress = nextDayAddress;
    }

    public String getPromotionLimitQuantity() {
        return promotionLimitQuantity;
    }

    public void setPromotionLimitQuantity(String promotionLimitQuantity) {
        this.promotionLimitQuantity = promotionLimitQuantity;
    }

    public String getPromotionLimitQuantityTips() {
        return promotionLimitQuantityTips;
    }

    public void setPromotionLimitQuantityTips(String promotionLimitQuantityTips) {
        this.promotionLimitQuantityTips = promotionLimitQuantityTips;
    }

    /**
     * stockType is an int code, kept apart from the text stockTypeName returned by
     * getStockTypeName.
     */
    public int getStockType() {
        return stockType;
    }

    public void setStockType(int stockType) {
        this.stockType = stockType;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getLocalItemId() {
        return localItemId;
    }

    public void setLocalItemId(String localItemId) {
        this.localItemId = localItemId;
    }

    /**
     * isPromotion and limitQuantity are ints that read as 0 until set.
     */
    private int isPromotion;

    private int limitQuantity;

    /*
                        "title":"测试标题", //物品原始名称
                        "stockTypeName": "测试物品", //仓库简述
                        "picUrl": "", //物品主图
                        "itemStatus": 0,//物品状态,正常为0,被限购为1,活动时间为2,-1异常
                        "shoppingCartNum": 0, //已在购物车中的数量
                        "groupLimitQuantity": 0, //该物品允许团购的数量
			"minItemBuyNum": 1//物品最小购买数量
                */

    public int getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(int itemStatus) {
        this.itemStatus = itemStatus;
    }

    public int getGroupLimitQuantity() {
        return groupLimitQuantity;
    }

    public void setGroupLimitQuantity(int groupLimitQuantity) {
        this.groupLimitQuantity = groupLimitQuantity;
    }

    public int getShoppingCartNum() {
        return shoppingCartNum;
    }

    public void setShoppingCartNum(int shoppingCartNum) {
        this.shoppingCartNum = shoppingCartNum;
    }

    /**
     * buyItemNum is not checked against getMinItemBuyNum or limitQuantity by any method here.
     */
    public int getBuyItemNum() {
        return buyItemNum;
    }

    public void setBuyItemNum(int buyItemNum) {
        this.buyItemNum = buyItemNum;
    }

    public int getMinItemBuyNum() {
        return NumberUtils.toInt(minItemBuyNum, 0);
    }

    public void setMinItemBuyNum(String minItemBuyNum) {
        this.minItemBuyNum = minItemBuyNum;
    }

    /**
     * limitQuantity is returned as set, with no tie to promotionLimitQuantity or
     * groupLimitQuantity.
     */
    public int getLimitQuantity() {
        return limitQuantity;
    }

    public void setLimitQuantity(int limitQuantity) {
        this.limitQuantity = limitQuantity;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public int getIsPromotion() {
        return isPromotion;
    }

    public void setIsPromotion(int isPromotion) {
        this.isPromotion = isPromotion;
    }

    public String getStockTypeName() {
        return stockTypeName;
    }

    public void setStockTypeName(String stockTypeName) {
        this.stockTypeName = stockTypeName;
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

    /**
     * Returns "" if setMemberPrice was never called, because of the field's initializer; after
     * setMemberPrice(null) it returns null.
     */
    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(String groupPrice) {
        this.groupPrice = groupPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Returned as set; no method subtracts shoppingCartNum or checks it against limitQuantity.
     */
    public int getStoreCount() {
        return storeCount;
    }

    public void setStoreCount(int storeCount) {
        this.storeCount = storeCount;
    }

    public int getIsPreSale() {
        return isPreSale;
    }

    public void setIsPreSale(int isPreSale) {
        this.isPreSale = isPreSale;
    }

    /**
     * groupActivityId is plain text; no check here requires it when groupPrice is set.
     */
    public String getGroupActivityId() {
        return groupActivityId;
    }

    public void setGroupActivityId(String groupActivityId) {
        this.groupActivityId = groupActivityId;
    }
    public String getMaxCrossBorderProductAmount() {
        return maxCrossBorderProductAmount;
    }

    public void setMaxCrossBorderProductAmount(String maxCrossBorderProductAmount) {
        this.maxCrossBorderProductAmount = maxCrossBorderProductAmount;
    }
    public int getIsCrossBorderProduct() {
        return isCrossBorderProduct;
    }

    public void setIsCrossBorderProduct(int isCrossBorderProduct) {
        this.isCrossBorderProduct = isCrossBorderProduct;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public String getSvipPrice() {
        return svipPrice;
    }

    public void setSvipPrice(String svipPrice) {
        this.svipPrice = svipPrice;
    }

    public String getIsSVIP() {
        return isSVIP;
    }

    public void setIsSVIP(String isSVIP) {
        this.isSVIP = isSVIP;
    }

    public String getSvipLabel() {
        return svipLabel;
    }

    public void setSvipLabel(String svipLabel) {
        this.svipLabel = svipLabel;
    }

    public String getSvipSummary() {
        return svipSummary;
    }

    public void setSvipSummary(String svipSummary) {
        this.svipSummary = svipSummary;
    }


    public String getProcessingTitle() {
        return processingTitle;
    }

    public void setProcessingTitle(String processingTitle) {
        this.processingTitle = processingTitle;
    }

    /**
     * Returns the list itself, so changes through it alter this bean's list; null if never set.
     */
    public List<ProProcessingBean> getProcessingList() {
        return processingList;
    }

    public void setProcessingList(List<ProProcessingBean> processingList) {
        this.processingList = processingList;
    }

    public String getBargainId() {
        return bargainId;
    }

    public void setBargainId(String bargainId) {
        this.bargainId = bargainId;
    }

    public String getBargainDetailId() {
        return bargainDetailId;
    }

    public void setBargainDetailId(String bargainDetailId) {
        this.bargainDetailId = bargainDetailId;
    }

    /**
     * bargainType is returned as text, so the kinds listed beside the field are compared as
     * strings such as "0".
     */
    public String getBargainType() {
        return bargainType;
    }

    public void setBargainType(String bargainType) {
        this.bargainType = bargainType;
    }

    public String getCustomerNum() {
        return customerNum;
    }

    public void setCustomerNum(String customerNum) {
        this.customerNum = customerNum;
    }

    public String getCustomerNumTips() {
        return customerNumTips;
    }

    public void setCustomerNumTips(String customerNumTips) {
        this.customerNumTips = customerNumTips;
    }

    public String getBargainEndTime() {
        return bargainEndTime;
    }

    public void setBargainEndTime(String bargainEndTime) {
        this.bargainEndTime = bargainEndTime;
    }

    /**
     * bargainPrice is text like the other prices, so comparing it with price needs parsing by the
     * caller.
     */
    public String getBargainPrice() {
        return bargainPrice;
    }

    public void setBargainPrice(String bargainPrice) {
        this.bargainPrice = bargainPrice;
    }

    public String getBottomPriceLabel() {
        return bottomPriceLabel;
    }

    public void setBottomPriceLabel(String bottomPriceLabel) {
        this.bottomPriceLabel = bottomPriceLabel;
    }

    public String getBargainLimitTime() {
        return bargainLimitTime;
    }

    public void setBargainLimitTime(String bargainLimitTime) {
        this.bargainLimitTime = bargainLimitTime;
    }

    /**
     * bargainLimitTime and bargainLimitNum are text; this class does not count uses against them.
     */
    public String getBargainLimitNum() {
        return bargainLimitNum;
    }

    public void setBargainLimitNum(String bargainLimitNum) {
        this.bargainLimitNum = bargainLimitNum;
    }

    /**
     * vipPrice, svipPrice, memberPrice, groupPrice and price are separate text values; no method
     * here chooses which one applies.
     */
    public String getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    public String getPointsExchaneTips() {
        return pointsExchaneTips;
    }

    public void setPointsExchaneTips(String pointsExchaneTips) {
        this.pointsExchaneTips = pointsExchaneTips;
    }

    public String getStockRightsTips() {
        return stockRightsTips;
    }

    public void setStockRightsTips(String stockRightsTips) {
        this.stockRightsTips = stockRightsTips;
    }

    /**
     * Returns the stored text; this id has no link to exchangePoint or point in this class.
     */
    public String getPointsExchangeId() {
        return pointsExchangeId;
    }

    public void setPointsExchangeId(String pointsExchangeId) {
        this.pointsExchangeId = pointsExchangeId;
    }
}
