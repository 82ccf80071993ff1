// Stand-in for the vendor framework's com.u1city.androidframe.dialog.MaterialDialogHelper:
// makes material-dialogs builders with the app's positive/negative button texts preset.
package com.u1city.androidframe.dialog;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;

public class MaterialDialogHelper {
    private static final MaterialDialogHelper INSTANCE = new MaterialDialogHelper();

    public static MaterialDialogHelper getInstance() {
        return INSTANCE;
    }

    /** A builder with "确定" as positive and "取消" as negative text; callers may replace either. */
    public MaterialDialog.Builder createBuilder(Activity activity) {
        return new MaterialDialog.Builder(activity)
                .positiveText("确定")
                .negativeText("取消");
    }
}
