/*
 * Shows a page titled by getPageTitle, which hands SimplePageActivity the text for its toolbar.
 */
package app.zalletix.view.message;

import app.zalletix.base.SimplePageActivity;

/**
 * System messages (MeFragment): the plainest screen, a toolbar
 * with its title.
 */
public class SystemMsgActivity extends SimplePageActivity {

    @Override
    protected String getPageTitle() {
        return "系统消息";
    }
}
