/*
 * Holds the parsed dashboard response: identity and invitation data, commission and sales figures,
 * reward texts, upgrade conditions and two privilege lists. There are no setters, so fields come
 * only from parsing, and every figure stays a string, so nothing here does arithmetic. The nested
 * UpgradeBean and PrivilegeBean must be Serializable too, because serializing the outer object
 * also writes its lists.
 */
package app.zalletix.view.distribution.shopkeeperhome;

import java.io.Serializable;
import java.util.List;

/**
 * The shopkeeper dashboard (guider/shopkeeperHome). Handed whole to the privilege and promotion
 * pages as an intent extra, so it and its list items are Serializable.
 */
public class ShopkeeperHomeBean implements Serializable {

    private String levelName;
    private String guiderCode;
    private String logoUrl;
    private String invitGuiderName;
    private String invitWechatQrCodeUrl;
    /**
     * Amounts are kept as received text, so "12.50" stays exactly that string; nothing in this
     * class parses, compares or sums them.
     */
    private String enableWithdrawCommission;
    private String totalWithdrawCommission;
    private String frozenWithdrawCommission;
    private String saleAmount;
    private String inviteRewardAmountTitle;
    private String inviteRewardAmountLabel;
    private String inviteGuiderNum;
    private String upgradeTips;
    /**
     * UpgradeIntroActivity passes this list straight to setNewData, and BaseQuickAdapter treats a
     * null list there as empty.
     */
    private List<UpgradeBean> upgradeList;
    private String compareTips;
    /**
     * Both privilege lists share the PrivilegeBean type, so either adapter can display either
     * list; the caller decides which list goes where.
     */
    private List<PrivilegeBean> nextPrivilegeList;
    private List<PrivilegeBean> privilegeList;
    private String downloadTips;
    private String guiderAppLogo;

    public String getLevelName() {
        return levelName;
    }

    public String getGuiderCode() {
        return guiderCode;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getInvitGuiderName() {
        return invitGuiderName;
    }

    public String getInvitWechatQrCodeUrl() {
        return invitWechatQrCodeUrl;
    }

    public String getEnableWithdrawCommission() {
        return enableWithdrawCommission;
    }

    public String getTotalWithdrawCommission() {
        return totalWithdrawCommission;
    }

    public String getFrozenWithdrawCommission() {
        return frozenWithdrawCommission;
    }

    public String getSaleAmount() {
        return saleAmount;
    }

    public String getInviteRewardAmountTitle() {
        return inviteRewardAmountTitle;
    }

    public String getInviteRewardAmountLabel() {
        return inviteRewardAmountLabel;
    }

    public String getInviteGuiderNum() {
        return inviteGuiderNum;
    }

    public String getUpgradeTips() {
        return upgradeTips;
    }

    public List<UpgradeBean> getUpgradeList() {
        return upgradeList;
    }

    public String getCompareTips() {
        return compareTips;
    }

    public List<PrivilegeBean> getNextPrivilegeList() {
        return nextPrivilegeList;
    }

    public List<PrivilegeBean> getPrivilegeList() {
        return privilegeList;
    }

    public String getDownloadTips() {
        return downloadTips;
    }

    public String getGuiderAppLogo() {
        return guiderAppLogo;
    }

    /** One condition for the next level, with how far the shopkeeper has got. */
    public static class UpgradeBean implements Serializable {
        /**
         * All three are display text; progress is shown as given and never parsed into a number
         * here.
         */
        private String title;
        private String condition;
        private String progress;

        public String getTitle() {
            return title;
        }

        public String getCondition() {
            return condition;
        }

        public String getProgress() {
            return progress;
        }
    }

    /** A privilege of a level (nextPrivilegeList: the next level's; privilegeList: the shopkeeper's own). */
    public static class PrivilegeBean implements Serializable {
        /**
         * desc is shown only by the PrivilegeAdapter rows; KeeperCompareAdapter ignores it.
         */
        private String name;
        private String desc;
        private String picUrl;

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }
}
