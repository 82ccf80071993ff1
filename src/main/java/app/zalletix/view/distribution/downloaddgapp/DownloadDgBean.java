/*
 * Holds the download page's response as JsonUtils parses it from the result string. There are no
 * setters, so values come only from parsing. Every value, including type and the colours, stays a
 * raw string.
 */
package app.zalletix.view.distribution.downloaddgapp;

/**
 * The "download the guider app" page (guider/downloadApp). type "1" shows the title, logo and name
 * block; the button colours are colour strings such as "#FFFFFF".
 */
public class DownloadDgBean {

    private String title;
    private String backgroundPicUrl;
    /**
     * Kept as text, such as "1" for the variant with the title block, not as a number.
     */
    private String type;
    private String appLogo;
    private String appName;
    private String buttonTextColor;
    private String buttonBackgroundColor;
    private String downloadUrl;
    private String guiderAlias;

    public String getTitle() {
        return title;
    }

    public String getBackgroundPicUrl() {
        return backgroundPicUrl;
    }

    public String getType() {
        return type;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public String getAppName() {
        return appName;
    }

    public String getButtonTextColor() {
        return buttonTextColor;
    }

    public String getButtonBackgroundColor() {
        return buttonBackgroundColor;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getGuiderAlias() {
        return guiderAlias;
    }
}
