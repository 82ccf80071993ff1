/*
 * Holds the logged-in member's identity, store, business and guider fields, all as strings, the
 * form in which the login Result gives them. Most fields are read-only; setters exist for the
 * mobile number and the business, store and guider fields. Serializable, so the whole member can
 * be stored or passed between screens.
 */
package app.zalletix.model.javabean;

import java.io.Serializable;

/**
 * The logged-in member, parsed from the login Result (keys = field names) and kept by AppSession.
 * Ids are strings; getGuiderId() reads the stored id as a number (0 when absent or not a number).
 */
public class UserBean implements Serializable {
    /**
     * Field names match the Result keys, so renaming a field stops that key from being parsed.
     */
    private String userId;
    private String customerId;
    private String easyAgentId;
    private String accountId;
    private String mobile;
    private String customerName;
    private String name;
    private String customerLogo;
    private String password;
    private String businessId;
    private String businessName;
    private String businessLogo;
    private String storeId;
    /**
     * Kept as text, as the login Result gives it; only getGuiderId turns it into a number.
     */
    private String guiderId;
    private String guiderAlias;
    private String guiderNick;
    private String guiderLogo;
    private String guiderBack;
    private String cardName;
    private String isSvipOpened;

    public String getUserId() {
        return userId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getEasyAgentId() {
        return easyAgentId;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getName() {
        return name;
    }

    public String getCustomerLogo() {
        return customerLogo;
    }

    public String getPassword() {
        return password;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessLogo() {
        return businessLogo;
    }

    public void setBusinessLogo(String businessLogo) {
        this.businessLogo = businessLogo;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * Trims before parsing, so " 42 " gives 42. Null gives 0, and text that is not a number, such
     * as "abc" or a value past Integer.MAX_VALUE, throws NumberFormatException, which is caught
     * here and also gives 0.
     */
    public int getGuiderId() {
        try {
            return guiderId == null ? 0 : Integer.parseInt(guiderId.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Stores the text as given; getGuiderId parses it on each read, so a bad value is not rejected
     * here.
     */
    public void setGuiderId(String guiderId) {
        this.guiderId = guiderId;
    }

    public String getGuiderAlias() {
        return guiderAlias;
    }

    public void setGuiderNick(String guiderNick) {
        this.guiderNick = guiderNick;
    }

    public void setGuiderLogo(String guiderLogo) {
        this.guiderLogo = guiderLogo;
    }

    public void setGuiderBack(String guiderBack) {
        this.guiderBack = guiderBack;
    }

    /** The black-card event's card name of the member's store; empty when the store has none. */
    public String getCardName() {
        return cardName;
    }

    /** "1" when the member has opened the black card. */
    public String getIsSvipOpened() {
        return isSvipOpened;
    }
}
