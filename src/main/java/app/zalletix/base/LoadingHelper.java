/*
 * Owns one Dialog that it builds on first show and reuses, and shows or dismisses it.
 */
package app.zalletix.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The loading dialog a screen shows while a request runs (a spinning bar, no text). Returned by
 * BaseFragment.getLoadingHelper(); showRequestLoading/dismissRequestLoading go through it.
 */
public class LoadingHelper {

    private final Context context;
    private Dialog dialog;

    public LoadingHelper(Context context) {
        this.context = context;
    }

    public void show() {
        // Nothing is shown for a null context or an activity that is finishing, so a late show()
        // opens no dialog on a closing screen.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(new ProgressBar(context));
            dialog.setCanceledOnTouchOutside(false);
        }
        // Repeated show() calls reuse the single dialog and never stack a second one.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void hide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
