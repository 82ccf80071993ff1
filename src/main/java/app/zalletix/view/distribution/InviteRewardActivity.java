/*
 * Supplies only the toolbar title; the SimplePageActivity base class builds the rest of the screen
 * around it.
 */
package app.zalletix.view.distribution;

import app.zalletix.base.SimplePageActivity;

/**
 * The shopkeeper's invite rewards (OrderNavigator.openInviteRewardPage): the plainest screen, a toolbar
 * with its title.
 */
public class InviteRewardActivity extends SimplePageActivity {

    @Override
    protected String getPageTitle() {
        return "邀请奖励";
    }
}
