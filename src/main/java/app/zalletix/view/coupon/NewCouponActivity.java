/*
 * Gives SimplePageActivity the coupon list's title; the base builds the rest of the screen.
 */
package app.zalletix.view.coupon;

import app.zalletix.base.SimplePageActivity;

/**
 * The member's coupons (extra CouponType): the plainest screen, a toolbar
 * with its title.
 */
public class NewCouponActivity extends SimplePageActivity {

    @Override
    protected String getPageTitle() {
        return "优惠券";
    }
}
