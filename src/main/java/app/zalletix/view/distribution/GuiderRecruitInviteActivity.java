/*
 * Supplies only the toolbar title; the SimplePageActivity base class builds the rest of the screen
 * around it.
 */
package app.zalletix.view.distribution;

import app.zalletix.base.SimplePageActivity;

/**
 * A guider recruitment invite (OrderNavigator.startGuiderRecruitInvite, extra guideRecruitInviteId): the plainest screen, a toolbar
 * with its title.
 */
public class GuiderRecruitInviteActivity extends SimplePageActivity {

    @Override
    protected String getPageTitle() {
        return "导购招募";
    }
}
