/*
 * A titled page from SimplePageActivity that also opens SignInPushTipDialog each time initView
 * runs.
 */
package app.zalletix.view.integral;

import app.zalletix.base.SimplePageActivity;

/**
 * Daily sign-in (the points home, the sign-in task): the plainest screen, a toolbar
 * with its title, and the sign-in reminder (SignInPushTipDialog) over it when it opens.
 */
public class SignInActivity extends SimplePageActivity {

    @Override
    protected String getPageTitle() {
        return "签到";
    }

    @Override
    protected void initView() {
        // The base setup runs first so the page exists before the dialog is shown over it.
        super.initView();
        new SignInPushTipDialog(this).show();
    }
}
