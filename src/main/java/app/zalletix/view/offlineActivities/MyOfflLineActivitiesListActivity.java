/*
 * Shows a page titled by getPageTitle, which gives SimplePageActivity the only text on its
 * toolbar.
 */
package app.zalletix.view.offlineActivities;

import app.zalletix.base.SimplePageActivity;

/**
 * The member's store activities (MeFragment's menu): the plainest screen, a toolbar
 * with its title.
 */
public class MyOfflLineActivitiesListActivity extends SimplePageActivity {

    @Override
    protected String getPageTitle() {
        return "我的活动";
    }
}
