/*
 * Gives SimplePageActivity the favourites page title; the base builds the rest of the screen.
 */
package app.zalletix.view.customer.collection;

import app.zalletix.base.SimplePageActivity;

/**
 * The member's favourites (MeFragment's menu): the plainest screen, a toolbar
 * with its title.
 */
public class MyCollectionActivity extends SimplePageActivity {

    @Override
    protected String getPageTitle() {
        return "我的收藏";
    }
}
