/*
 * Supplies only the toolbar title string; layout, toolbar setup and lifecycle are all inherited
 * from SimplePageActivity.
 */
package app.zalletix.view.found;

import app.zalletix.base.SimplePageActivity;

/**
 * The stores a coupon applies in (extra recordId): the plainest screen, a toolbar
 * with its title.
 */
public class IntegralApplyStoreActivity extends SimplePageActivity {

    @Override
    protected String getPageTitle() {
        return "适用门店";
    }
}
