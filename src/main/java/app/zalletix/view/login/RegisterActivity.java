/*
 * Supplies only the toolbar title text; the page itself, layout and toolbar, comes from
 * SimplePageActivity.
 */
package app.zalletix.view.login;

import app.zalletix.base.SimplePageActivity;

/**
 * Registration (the login screen's link): the plainest screen, a toolbar
 * with its title.
 */
public class RegisterActivity extends SimplePageActivity {

    @Override
    protected String getPageTitle() {
        return "注册";
    }
}
