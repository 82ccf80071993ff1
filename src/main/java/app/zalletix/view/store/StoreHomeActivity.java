/*
 * Shows a page titled by getPageTitle, which supplies SimplePageActivity its toolbar text.
 */
package app.zalletix.view.store;

import app.zalletix.base.SimplePageActivity;

/**
 * The store's home (OrderNavigator.startStoreHome): the plainest screen, a toolbar
 * with its title.
 */
public class StoreHomeActivity extends SimplePageActivity {

    @Override
    protected String getPageTitle() {
        return "门店首页";
    }
}
