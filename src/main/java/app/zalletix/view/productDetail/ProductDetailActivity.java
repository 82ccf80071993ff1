/*
 * Shows a page whose only content is the toolbar title that getPageTitle hands to
 * SimplePageActivity.
 */
package app.zalletix.view.productDetail;

import app.zalletix.base.SimplePageActivity;

/**
 * One product (OrderNavigator.openProductDetail, extra itemId): the plainest screen, a toolbar
 * with its title.
 */
public class ProductDetailActivity extends SimplePageActivity {

    @Override
    protected String getPageTitle() {
        return "商品详情";
    }
}
