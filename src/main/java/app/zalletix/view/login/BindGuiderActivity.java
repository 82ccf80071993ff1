/*
 * Supplies only the toolbar title; everything else comes from SimplePageActivity.
 */
package app.zalletix.view.login;

import app.zalletix.base.SimplePageActivity;

/**
 * Binding a guider to a member who has none, opened after a register login (extra "code": the SMS
 * code of that login): the plainest screen.
 */
public class BindGuiderActivity extends SimplePageActivity {

    @Override
    protected String getPageTitle() {
        return "绑定导购";
    }
}
