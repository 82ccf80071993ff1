/*
 * Shows a page whose only content is the toolbar title that getPageTitle hands to
 * SimplePageActivity.
 */
package app.zalletix.view.order;

import app.zalletix.base.SimplePageActivity;

/**
 * Confirming an order (OrderNavigator.startGiftOrder, openIntegralExchange): the plainest screen, a toolbar
 * with its title.
 */
public class OrderConfirmActivity extends SimplePageActivity {

    @Override
    protected String getPageTitle() {
        return "确认订单";
    }
}
