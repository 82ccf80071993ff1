/*
 * Gives SimplePageActivity the member code title; the base draws the rest of the screen.
 */
package app.zalletix.view.customer;

import app.zalletix.base.SimplePageActivity;

/**
 * The member's code (OrderNavigator.openMemberCode): the plainest screen, a toolbar
 * with its title.
 */
public class MemberCodeActivity extends SimplePageActivity {

    @Override
    protected String getPageTitle() {
        return "会员码";
    }
}
