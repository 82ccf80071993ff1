/*
 * Holds one selectable WeChat account entry: avatar URL, nickname, sex, openId, a bound guide
 * phone, a selection mark and a numeric record id. All fields are read and written through plain
 * accessors with no checks.
 */
package app.zalletix.model.javabean.customer;

import java.io.Serializable;

public class WechatAuthItemBean implements Serializable {
    /**
     * A primitive boolean, so a new instance starts unselected. It is read through getSelect
     * rather than isSelect.
     */
    private boolean select;//是否选中
    private String wechatHeadUrl;
    private String wechatNickName;
    private String wechatSex;//微信性别
    private String guidePhone;//导购绑定的电话
    private String openId;
    /**
     * A primitive long, so an unset id reads as 0 rather than null.
     */
    private long oldMemberRecordId;

    public String getGuidePhone() {
        return guidePhone;
    }

    public void setGuidePhone(String guidePhone) {
        this.guidePhone = guidePhone;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public long getOldMemberRecordId() {
        return oldMemberRecordId;
    }

    public void setOldMemberRecordId(long oldMemberRecordId) {
        this.oldMemberRecordId = oldMemberRecordId;
    }

    public String getWechatNickName() {
        return wechatNickName;
    }

    public void setWechatNickName(String wechatNickName) {
        this.wechatNickName = wechatNickName;
    }

    public String getWechatHeadUrl() {
        return wechatHeadUrl;
    }

    public void setWechatHeadUrl(String wechatHeadUrl) {
        this.wechatHeadUrl = wechatHeadUrl;
    }

    public String getWechatSex() {
        return wechatSex;
    }

    public void setWechatSex(String wechatSex) {
        this.wechatSex = wechatSex;
    }
}
