/*
 * Holds the data for a points-exchange page: point balances and point amounts, four text flags, a
 * signed-in marker, a banner address, an item count and two item lists. Values are stored as set
 * and most are returned unchanged. getAvailablePoint goes through a double before narrowing to
 * int, and a few flag getters convert text to int on read. No method relates one field to another.
 */
package app.zalletix.model.javabean.integral;

import com.u1city.androidframe.common.number.NumberUtils;

import java.io.Serializable;
import java.util.List;

/*** * 积分兑换页面
 *		         实体类
 */
public class IntegralExchangePageBean implements Serializable {

    /**
     * totalPoint is returned as the stored text, while availablePoint is read as an int; the class
     * does not relate the two.
     */
    private String totalPoint;//用户当前可用总积分

    private String bannerUrl;//banner头图

    private int expandPoint; // 冻结积分

    /**
     * total is set on its own and is not derived from either list, so it can differ from their
     * sizes.
     */
    private int total;//服务器返回item list 数量
    /**
     * The four is-flags are read as int through NumberUtils.toInt. The point values that follow, except
     * availablePoint, are returned as raw strings.
     */
    private String isOpenSign,//是否开启签到功能
     isOpenEvaluateItem,//是否开启商品评价功能
     isDownLoadPointNum,//是否开启下载app功能
     isMaxDownLoad,//是否一次性下载app
     
     availablePoint,//所有的积分
     signPointNum,//签到积分
     evaluatePointNum,//评价商品积分
     downLoadPointNum;//下载app的积分值
    /**
     * isSigned is returned as raw text, unlike the four flags above that are read as int.
     */
    private String isSigned;//	是否已经签到

    /**
     * This list and the next have no initializer and stay null until set, so callers must check
     * before iterating.
     */
    private List<IntegralExchangeBean> availableExchageList;//可兑换积分项目列表
    private List<IntegralAndAmountBean> pointsAndAmountExchaneList;//积分兑多金额项目列表
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * The cast to int drops any fractional part of NumberUtils.toDouble's result; if it gives 12.9, this returns
     * 12.
     */
    public int getAvailablePoint() {
	// Narrowing follows Java's rules: -3.7 becomes -3, NaN becomes 0, and anything above
	// 2147483647 becomes 2147483647.
	return (int) NumberUtils.toDouble(availablePoint);
    }

    /**
     * Writes the same field as setAvailablePoint further down, so either setter feeds
     * getAvailablePoint.
     */
    public void setAvailablePoin(String availablePoint) {
	this.availablePoint = availablePoint;
    }

    public int getExpandPoint() {
        return expandPoint;
    }

    public void setExpandPoint(int expandPoint) {
        this.expandPoint = expandPoint;
    }

    public List<IntegralExchangeBean> getAvailableExchageList() {
        return availableExchageList;
    }

    public void setAvailableExchageList(
            List<IntegralExchangeBean> availableExchageList) {
        this.availableExchageList = availableExchageList;
    }

    public List<IntegralAndAmountBean> getPointsAndAmountExchaneList() {
        return pointsAndAmountExchaneList;
    }

    public void setPointsAndAmountExchaneList(
            List<IntegralAndAmountBean> pointsAndAmountExchaneList) {
        this.pointsAndAmountExchaneList = pointsAndAmountExchaneList;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public int getIsOpenSign() {
	return NumberUtils.toInt(isOpenSign);
    }

    public void setIsOpenSign(String isOpenSign) {
	this.isOpenSign = isOpenSign;
    }

    public int getIsOpenEvaluateItem() {
	return NumberUtils.toInt(isOpenEvaluateItem);
    }

    public void setIsOpenEvaluateItem(String isOpenEvaluateItem) {
	this.isOpenEvaluateItem = isOpenEvaluateItem;
    }

    public int getIsDownLoadPointNum() {
	return NumberUtils.toInt(isDownLoadPointNum);
    }

    public void setIsDownLoadPointNum(String isDownLoadPointNum) {
	this.isDownLoadPointNum = isDownLoadPointNum;
    }

    public int getIsMaxDownLoad() {
	return NumberUtils.toInt(isMaxDownLoad);
    }

    public void setIsMaxDownLoad(String isMaxDownLoad) {
	this.isMaxDownLoad = isMaxDownLoad;
    }

    /**
     * Returned as text, so callers that need a number must convert it themselves.
     */
    public String getTotalPoint() {
	return totalPoint;
    }

    public void setTotalPoint(String totalPoint) {
	this.totalPoint = totalPoint;
    }

    /**
     * signPointNum, evaluatePointNum and downLoadPointNum are likewise returned as text with no
     * conversion.
     */
    public String getSignPointNum() {
	return signPointNum;
    }

    public void setSignPointNum(String signPointNum) {
	this.signPointNum = signPointNum;
    }

    public String getEvaluatePointNum() {
	return evaluatePointNum;
    }

    public void setEvaluatePointNum(String evaluatePointNum) {
	this.evaluatePointNum = evaluatePointNum;
    }

    public String getDownLoadPointNum() {
	return downLoadPointNum;
    }

    public void setDownLoadPointNum(String downLoadPointNum) {
	this.downLoadPointNum = downLoadPointNum;
    }

    public String getIsSigned() {
	return isSigned;
    }

    public void setIsSigned(String isSigned) {
	this.isSigned = isSigned;
    }

    public void setAvailablePoint(String availablePoint) {
	this.availablePoint = availablePoint;
    }

}
