/*
 * Gives SimplePageActivity the bargains page title; the base builds the rest of the screen.
 */
package app.zalletix.view.cutprice;

import app.zalletix.base.SimplePageActivity;

/**
 * The member's bargains (OrderNavigator.openMyCutPrice): the plainest screen, a toolbar
 * with its title.
 */
public class MyCutPriceActivity extends SimplePageActivity {

    @Override
    protected String getPageTitle() {
        return "我的砍价";
    }
}
