/*
 * Supplies only the toolbar title; the SimplePageActivity base class builds the rest of the screen
 * around it.
 */
package app.zalletix.view.distribution;

import app.zalletix.base.SimplePageActivity;

/**
 * Becoming a shopkeeper (OrderNavigator.openShopkeeperRecruit): the plainest screen, a toolbar
 * with its title.
 */
public class ShopkeeperRecruitActivity extends SimplePageActivity {

    @Override
    protected String getPageTitle() {
        return "店主招募";
    }
}
