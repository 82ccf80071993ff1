package app.zalletix.view.message;

import app.zalletix.base.SimplePageActivity;

/**
 * System messages (MeFragment). No line of the checkout says what it shows, so it is the plainest screen: a toolbar
 * with its title.
 */
public class SystemMsgActivity extends SimplePageActivity {

    @Override
    protected String getPageTitle() {
        return "系统消息";
    }
}
