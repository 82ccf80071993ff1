/*
 * Supplies only the toolbar title; everything else on the screen, its layout and setup, comes
 * unchanged from SimplePageActivity.
 */
package app.zalletix.view.evaluate;

import app.zalletix.base.SimplePageActivity;

/**
 * Orders waiting for a review (MeFragment, the points pages): the plainest screen, a toolbar
 * with its title.
 */
public class EvaluatsCenterActivity extends SimplePageActivity {

    @Override
    protected String getPageTitle() {
        return "评价中心";
    }
}
