/*
 * Supplies only the toolbar title text; layout, toolbar and lifecycle come from
 * SimplePageActivity.
 */
package app.zalletix.view.login;

import app.zalletix.base.SimplePageActivity;

/**
 * Login with account and password (extra mobeil: the phone typed so far): the plainest screen, a toolbar
 * with its title.
 */
public class LoginByAccountsActivity extends SimplePageActivity {

    @Override
    protected String getPageTitle() {
        return "账号密码登录";
    }
}
