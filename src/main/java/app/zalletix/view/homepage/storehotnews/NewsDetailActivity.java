package app.zalletix.view.homepage.storehotnews;

import app.zalletix.base.SimplePageActivity;

/**
 * One store news item (OrderNavigator.startNewsDetail, extra itemWikipediaId). No line of the checkout says what it shows, so it is the plainest screen: a toolbar
 * with its title.
 */
public class NewsDetailActivity extends SimplePageActivity {

    @Override
    protected String getPageTitle() {
        return "资讯详情";
    }
}
