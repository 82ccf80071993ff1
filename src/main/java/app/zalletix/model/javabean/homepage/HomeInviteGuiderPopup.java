/*
 * Holds only the id of the invite the popup opens, read from the home page answer.
 */
package app.zalletix.model.javabean.homepage;

/**
 * The home page's guider recruitment invite popup: the invite it opens.
 */
public class HomeInviteGuiderPopup {

    private String guideRecruitInviteId;

    public String getGuideRecruitInviteId() {
        return guideRecruitInviteId;
    }
}
