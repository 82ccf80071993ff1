/*
 * Supplies only the toolbar title text; the page itself, with its layout and toolbar, is inherited
 * from SimplePageActivity.
 */
package app.zalletix.view.homepage.storehotnews;

import app.zalletix.base.SimplePageActivity;

/**
 * One store news item (OrderNavigator.startNewsDetail, extra itemWikipediaId): the plainest screen, a toolbar
 * with its title.
 */
public class NewsDetailActivity extends SimplePageActivity {

    @Override
    protected String getPageTitle() {
        return "资讯详情";
    }
}
