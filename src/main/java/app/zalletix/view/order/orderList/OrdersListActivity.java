/*
 * Shows a page whose only content is the toolbar title that getPageTitle hands to
 * SimplePageActivity.
 */
package app.zalletix.view.order.orderList;

import app.zalletix.base.SimplePageActivity;

/**
 * The member's orders (extra EXTRA_ORDER_TAB_ID: the tab to open): the plainest screen, a toolbar
 * with its title.
 */
public class OrdersListActivity extends SimplePageActivity {

    @Override
    protected String getPageTitle() {
        return "我的订单";
    }
}
