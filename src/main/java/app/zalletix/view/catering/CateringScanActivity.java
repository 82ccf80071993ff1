/*
 * Gives SimplePageActivity the scan-to-order page title; every other part of the screen comes from
 * that base.
 */
package app.zalletix.view.catering;

import app.zalletix.base.SimplePageActivity;

/**
 * Scan-to-order in a store (OrderNavigator.startCateringScan, extras from the page URL): the plainest screen, a toolbar
 * with its title.
 */
public class CateringScanActivity extends SimplePageActivity {

    @Override
    protected String getPageTitle() {
        return "扫码点餐";
    }
}
