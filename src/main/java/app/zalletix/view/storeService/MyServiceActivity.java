/*
 * Shows a page titled by getPageTitle, which supplies SimplePageActivity its toolbar text.
 */
package app.zalletix.view.storeService;

import app.zalletix.base.SimplePageActivity;

/**
 * The member's store services (MeFragment's menu): the plainest screen, a toolbar
 * with its title.
 */
public class MyServiceActivity extends SimplePageActivity {

    @Override
    protected String getPageTitle() {
        return "我的服务";
    }
}
