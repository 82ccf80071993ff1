/*
 * Gives SimplePageActivity the profile page title; the base builds the rest of the screen.
 */
package app.zalletix.view.customer;

import app.zalletix.base.SimplePageActivity;

/**
 * The member's own profile (MeFragment's avatar, the profile task): the plainest screen, a toolbar
 * with its title.
 */
public class MyInfoActivity extends SimplePageActivity {

    @Override
    protected String getPageTitle() {
        return "个人信息";
    }
}
