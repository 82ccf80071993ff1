// Stand-in for the vendor framework's com.u1city.androidframe.utils.ResourceUtils:
// reads resources through the application context, which the app's Application hands over
// with init(Context) at start.
package com.u1city.androidframe.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class ResourceUtils {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static int getColor(int colorRes) {
        if (appContext == null) {
            throw new IllegalStateException("ResourceUtils.init(Context) was not called");
        }
        return ContextCompat.getColor(appContext, colorRes);
    }
}
