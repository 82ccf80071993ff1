/*
 * Shows a page titled by getPageTitle, which supplies SimplePageActivity its only toolbar text.
 */
package app.zalletix.view.order.refundOrder;

import app.zalletix.base.SimplePageActivity;

/**
 * The member's refunds (MeFragment): the plainest screen, a toolbar
 * with its title.
 */
public class RefundListActivity extends SimplePageActivity {

    @Override
    protected String getPageTitle() {
        return "退款/售后";
    }
}
