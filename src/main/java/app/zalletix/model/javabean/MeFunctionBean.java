/*
 * Plain holder for one menu entry, filled through setters. thirdPartPageUrl only matters for the
 * types that open an outside system.
 */
package app.zalletix.model.javabean;

/**
 * One entry of the member centre's function menu: its name, icon, unread count and what it opens
 * (type; a third-party system's address for the types that open one).
 */
public class MeFunctionBean {

    private String name;
    private int type;
    /**
     * Kept as an int, so the icon is not a picture address like the picUrl fields of the other
     * beans.
     */
    private int logo;
    private String unreadnum;
    private String thirdPartPageUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLogo() {
        return logo;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }

    public String getUnreadnum() {
        return unreadnum;
    }

    public void setUnreadnum(String unreadnum) {
        this.unreadnum = unreadnum;
    }

    public String getThirdPartPageUrl() {
        return thirdPartPageUrl;
    }

    public void setThirdPartPageUrl(String thirdPartPageUrl) {
        this.thirdPartPageUrl = thirdPartPageUrl;
    }
}
