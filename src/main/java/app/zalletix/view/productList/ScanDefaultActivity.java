/*
 * Shows a page whose only content is the toolbar title that getPageTitle hands to
 * SimplePageActivity.
 */
package app.zalletix.view.productList;

import app.zalletix.base.SimplePageActivity;

/**
 * The scan-to-shop entry (extra activityTag, e.g. login_tourist): the plainest screen, a toolbar
 * with its title.
 */
public class ScanDefaultActivity extends SimplePageActivity {

    @Override
    protected String getPageTitle() {
        return "扫码逛店";
    }
}
