/*
 * Shows a page titled by getPageTitle, which supplies SimplePageActivity its toolbar text.
 */
package app.zalletix.view.order;

import app.zalletix.base.SimplePageActivity;

/**
 * One order's details: the plainest screen, a toolbar
 * with its title.
 */
public class OrderDetailActivity extends SimplePageActivity {

    @Override
    protected String getPageTitle() {
        return "订单详情";
    }
}
