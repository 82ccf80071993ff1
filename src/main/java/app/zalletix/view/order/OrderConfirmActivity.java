package app.zalletix.view.order;

import app.zalletix.base.SimplePageActivity;

/**
 * Confirming an order (OrderNavigator.startGiftOrder, openIntegralExchange). No line of the checkout says what it shows, so it is the plainest screen: a toolbar
 * with its title.
 */
public class OrderConfirmActivity extends SimplePageActivity {

    @Override
    protected String getPageTitle() {
        return "确认订单";
    }
}
