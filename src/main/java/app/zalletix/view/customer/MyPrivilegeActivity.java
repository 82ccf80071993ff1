/*
 * Gives SimplePageActivity the level and privileges page title; the base builds the rest of the
 * screen.
 */
package app.zalletix.view.customer;

import app.zalletix.base.SimplePageActivity;

/**
 * The member level and its privileges (MeFragment, the recharge page's 查看权益): the plainest screen, a toolbar
 * with its title.
 */
public class MyPrivilegeActivity extends SimplePageActivity {

    @Override
    protected String getPageTitle() {
        return "我的等级";
    }
}
