/*
 * Carries one exchange record as text fields: titles, times, codes, image addresses, amounts and
 * several numeric codes. Values are stored exactly as set. Five getters turn their text into int
 * when read, and the rest return the stored String unchanged. toString joins the raw text of most
 * fields into one line.
 */
package app.zalletix.model.javabean.integral;

import com.u1city.androidframe.common.number.NumberUtils;

import java.io.Serializable;

/**
 * 兑换记录实体bean
 */
public class ExchageRecordBean implements Serializable {


    /**
     * Every field keeps the text as received. The int getters for pointNum, exchangeType,
     * exchageStatus, exchageMethod and useCouponTerminal pass that text to NumberUtils.toInt on each call, so
     * the setters accept any string and conversion happens only when read.
     */
    private String title;

    private String created;

    private String pointNum;

    private String recordId;

    private String exchangeType;

    private String exchageCode;

    private String exchageStatus;
    
    private String qrCodeUrl;
    
    private String barCodeUrl;
    
    private String picUrl;

    private String exchageMethod;//领取方式
    
    private String useCouponTerminal;//使用终端

    /**
     * amount and exchangeReward stay as text with no numeric getter, and toString leaves them and
     * exchangeTime out.
     */
    private String amount;
    private String exchangeReward;

    /**
     * exchangeTime is kept apart from created; the class neither parses nor compares the two.
     */
    private String exchangeTime;


    public String getExchangeTime() {
        return exchangeTime;
    }

    public void setExchangeTime(String exchangeTime) {
        this.exchangeTime = exchangeTime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getExchangeReward() {
        return exchangeReward;
    }

    public void setExchangeReward(String exchangeReward) {
        this.exchangeReward = exchangeReward;
    }

    /**
     * The getter returns int while the setter takes String, so the stored value may be any text
     * and only its int reading is exposed.
     */
    public int getExchageMethod() {
	return NumberUtils.toInt(exchageMethod);
    }

    public void setExchageMethod(String exchageMethod) {
	this.exchageMethod = exchageMethod;
    }

    public int getUseCouponTerminal() {
	return NumberUtils.toInt(useCouponTerminal);
    }

    public void setUseCouponTerminal(String useCouponTerminal) {
	this.useCouponTerminal = useCouponTerminal;
    }

    /**
     * The three URL getters return the stored text without checking it, so callers must handle
     * null when no address was set.
     */
    public String getBarCodeUrl() {
        return barCodeUrl;
    }

    public void setBarCodeUrl(String barCodeUrl) {
        this.barCodeUrl = barCodeUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public int getPointNum() {
        return NumberUtils.toInt(pointNum);
    }

    public void setPointNum(String pointNum) {
        this.pointNum = pointNum;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public int getExchangeType() {
        return NumberUtils.toInt(exchangeType);
    }

    public void setExchangeType(String exchangeType) {
        this.exchangeType = exchangeType;
    }

    /**
     * exchageCode is returned as text rather than through toInt, so a code such as "007" keeps its
     * leading zeros, which an int could not hold.
     */
    public String getExchageCode() {
        return exchageCode;
    }

    public void setExchageCode(String exchageCode) {
        this.exchageCode = exchageCode;
    }

    public int getExchageStatus() {
        return NumberUtils.toInt(exchageStatus);
    }

    public void setExchageStatus(String exchageStatus) {
        this.exchageStatus = exchageStatus;
    }

    /**
     * Prints the stored strings, not the converted ints, so a pointNum set to "300" shows as
     * pointNum=300 and one set to "abc" shows as pointNum=abc; amount, exchangeReward and
     * exchangeTime are not included.
     */
    @Override
    public String toString() {
        return "ExchageRecordBean [title=" + title + ", created=" + created
                + ", pointNum=" + pointNum + ", recordId=" + recordId
                + ", exchangeType=" + exchangeType + ", exchageCode="
                + exchageCode + ", exchageStatus=" + exchageStatus
                + ", qrCodeUrl=" + qrCodeUrl + ", barCodeUrl=" + barCodeUrl
                + ", picUrl=" + picUrl + ", exchageMethod=" + exchageMethod
                + ", useCouponTerminal=" + useCouponTerminal + "]";
    }
        
}
