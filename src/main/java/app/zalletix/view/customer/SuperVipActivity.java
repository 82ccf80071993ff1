/*
 * Gives SimplePageActivity the super VIP page title; the base builds the rest of the screen.
 */
package app.zalletix.view.customer;

import app.zalletix.base.SimplePageActivity;

/**
 * Opening the super VIP membership (OrderNavigator.openSuperVip): the plainest screen, a toolbar
 * with its title.
 */
public class SuperVipActivity extends SimplePageActivity {

    @Override
    protected String getPageTitle() {
        return "超级会员";
    }
}
