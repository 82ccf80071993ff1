/*
 * Read-only view of a points coupon, parsed from the answer of the exchange page. Counts such as
 * stock and point cost are ints, while the value, tips and times are strings for display. skuProps
 * reuses ProSkuPropsBean from the product detail.
 */
package app.zalletix.model.javabean.coupon;

import java.io.Serializable;
import java.util.List;

import app.zalletix.model.javabean.productDetail.ProSkuPropsBean;

/**
 * A coupon offered for points, as its exchange page shows it. couponType 1..5, 4 = 礼品券 (gift);
 * remainNum -1 = unlimited; useCouponTerminal 0 门店, 1 线上, 2 通用; times "yyyy-MM-dd HH:mm:ss".
 */
public class CouponDetailBean implements Serializable {

    private String recordId;
    private String couponName;
    private String couponValue;
    private String subTitle;
    private int couponType;
    private int exchageMethod;
    /**
     * Check for -1 before checking stock: -1 means no limit, so a test of remainNum > 0 alone
     * would treat an unlimited coupon as sold out.
     */
    private int remainNum;
    /**
     * The point cost of one exchange, kept as an int so it can be compared with availablePoint
     * directly.
     */
    private int exchangePointNum;
    private int availablePoint;
    /**
     * Kept as text in yyyy-MM-dd HH:mm:ss. String order matches time order only while that exact
     * format is kept, so parse the text before comparing times.
     */
    private String startTime;
    private String endTime;
    private int useCouponTerminal;
    private String couponLimitTips;
    private String canUseDepositTips;
    private String couponApplyRange;
    private String localItemId;
    private String isApplicableItem;
    /**
     * The elements are untyped Object, so each one must be cast or converted before use.
     */
    private List<Object> applicableCategoryList;
    private List<ProSkuPropsBean> skuProps;

    public String getRecordId() {
        return recordId;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getCouponType() {
        return couponType;
    }

    public int getExchageMethod() {
        return exchageMethod;
    }

    public int getRemainNum() {
        return remainNum;
    }

    public int getExchangePointNum() {
        return exchangePointNum;
    }

    public int getAvailablePoint() {
        return availablePoint;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getUseCouponTerminal() {
        return useCouponTerminal;
    }

    public String getCouponLimitTips() {
        return couponLimitTips;
    }

    public String getCanUseDepositTips() {
        return canUseDepositTips;
    }

    public String getCouponApplyRange() {
        return couponApplyRange;
    }

    public String getLocalItemId() {
        return localItemId;
    }

    public String getIsApplicableItem() {
        return isApplicableItem;
    }

    public List<Object> getApplicableCategoryList() {
        return applicableCategoryList;
    }

    public List<ProSkuPropsBean> getSkuProps() {
        return skuProps;
    }
}
