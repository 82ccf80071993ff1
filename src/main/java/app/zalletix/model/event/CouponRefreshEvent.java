/*
 * Carries one flag to every EventBus subscriber; the constructor sets it, and the field stays
 * public and writable.
 */
package app.zalletix.model.event;

/**
 * Posted on EventBus when the member's coupons changed; needRefresh asks the screens showing them to
 * reload.
 */
public class CouponRefreshEvent {

    public boolean needRefresh;

    public CouponRefreshEvent(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }
}
