// Stand-in for UMeng analytics (com.umeng.analytics), which no registry here serves. Analytics is a
// plain stand-in: the calls let the code run and record nothing.
package com.umeng.analytics;

import android.content.Context;

/**
 * Empty bodies here; UMeng's MobclickAgent records events and session time.
 */
public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
