/*
 * Shows a page whose only content is the toolbar title that getPageTitle hands to
 * SimplePageActivity.
 */
package app.zalletix.view.storeService.mycard;

import app.zalletix.base.SimplePageActivity;

/**
 * The member's cards (OrderNavigator.openMyCard): the plainest screen, a toolbar
 * with its title.
 */
public class MyCardActivity extends SimplePageActivity {

    @Override
    protected String getPageTitle() {
        return "我的卡";
    }
}
