/*
 * Supplies only the toolbar title text; the page itself, its layout and toolbar, comes from
 * SimplePageActivity.
 */
package app.zalletix.view.group;

import app.zalletix.base.SimplePageActivity;

/**
 * The member's group buys (MeFragment's menu): the plainest screen, a toolbar
 * with its title.
 */
public class GroupOnListActivity extends SimplePageActivity {

    @Override
    protected String getPageTitle() {
        return "我的拼团";
    }
}
