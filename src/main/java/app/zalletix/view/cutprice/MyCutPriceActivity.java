package app.zalletix.view.cutprice;

import app.zalletix.base.SimplePageActivity;

/**
 * The member's bargains (OrderNavigator.openMyCutPrice). No line of the checkout says what it shows, so it is the plainest screen: a toolbar
 * with its title.
 */
public class MyCutPriceActivity extends SimplePageActivity {

    @Override
    protected String getPageTitle() {
        return "我的砍价";
    }
}
