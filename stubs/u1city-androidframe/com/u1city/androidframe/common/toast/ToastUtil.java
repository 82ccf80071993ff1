// Stand-in for the vendor framework's com.u1city.androidframe.common.toast.ToastUtil:
// short toasts.
package com.u1city.androidframe.common.toast;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showNoNetwork(Context context) {
        show(context, "网络不可用，请检查网络设置");
    }
}
