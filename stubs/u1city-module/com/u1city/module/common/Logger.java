// Stand-in for the vendor module's com.u1city.module.common.Logger: writes to android.util.Log.
package com.u1city.module.common;

import android.util.Log;

public class Logger {
    private static final String DEFAULT_TAG = "Logger";

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(DEFAULT_TAG, String.valueOf(msg));
    }
}
