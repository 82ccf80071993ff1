// Stand-in for the vendor framework's com.u1city.androidframe.common.display.DisplayUtils:
// screen size in pixels and dp-to-pixel conversion from the context's display metrics.
package com.u1city.androidframe.common.display;

import android.content.Context;

public class DisplayUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
