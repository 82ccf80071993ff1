/*
 * Holds an item's image addresses, a tips text, a title, an int status and a text flag, each with
 * a plain getter and setter.
 */
package app.zalletix.model.javabean.integral;

import java.io.Serializable;

/**
 * 积分兑多可兑礼品金额实体bean
 */
public class IntegralAmountDetailBean implements Serializable {

    /**
     * The getter returns the stored array itself, so changes a caller makes to its elements show
     * up in this bean.
     */
    private String[] picUrlList;
    private String pointsExchaneTips;
    private String title;
    private int itemStatus;
    /**
     * Kept and returned as text, unlike itemStatus, so a caller testing it compares strings.
     */
    private String isSimplePointsItem;


    public String[] getPicUrlList() {
        return picUrlList;
    }

    public void setPicUrlList(String[] picUrlList) {
        this.picUrlList = picUrlList;
    }

    public String getPointsExchaneTips() {
        return pointsExchaneTips;
    }

    public void setPointsExchaneTips(String pointsExchaneTips) {
        this.pointsExchaneTips = pointsExchaneTips;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getItemStatus() {
	return itemStatus;
    }

    public void setItemStatus(int itemStatus) {
	this.itemStatus = itemStatus;
    }

    public String getIsSimplePointsItem() {
	return isSimplePointsItem;
    }

    public void setIsSimplePointsItem(String isSimplePointsItem) {
	this.isSimplePointsItem = isSimplePointsItem;
    }

}
