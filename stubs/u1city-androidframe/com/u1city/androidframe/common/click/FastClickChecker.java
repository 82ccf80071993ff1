// Stand-in for the vendor framework's com.u1city.androidframe.common.click.FastClickChecker:
// tells a repeated tap within a short interval from a deliberate one.
package com.u1city.androidframe.common.click;

import android.os.SystemClock;

public class FastClickChecker {
    private static final long INTERVAL_MS = 1000;

    private long lastClickTime;
    private boolean clicked;

    /**
     * True when the previous accepted click was less than a second ago; otherwise the click is
     * accepted, remembered, and false is returned.
     */
    public boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (clicked && now - lastClickTime < INTERVAL_MS) {
            return true;
        }
        clicked = true;
        lastClickTime = now;
        return false;
    }
}
