package app.zalletix.view.distribution;

import app.zalletix.base.SimplePageActivity;

/**
 * Inviting friends to the black card (OrderNavigator.openBlackCardInvite, extra storeId). No line of the checkout says what it shows, so it is the plainest screen: a toolbar
 * with its title.
 */
public class BlackCardInviteActivity extends SimplePageActivity {

    @Override
    protected String getPageTitle() {
        return "邀请好友";
    }
}
