/*
 * Supplies only the toolbar title; the SimplePageActivity base class builds the rest of the screen
 * around it.
 */
package app.zalletix.view.distribution;

import app.zalletix.base.SimplePageActivity;

/**
 * Inviting friends to the black card (OrderNavigator.openBlackCardInvite, extra storeId): the plainest screen, a toolbar
 * with its title.
 */
public class BlackCardInviteActivity extends SimplePageActivity {

    @Override
    protected String getPageTitle() {
        return "邀请好友";
    }
}
