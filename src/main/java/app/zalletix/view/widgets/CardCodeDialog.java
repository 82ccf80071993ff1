/*
 * Keeps one dialog showing the member's card code across the whole app, through the shared
 * INSTANCE. The shown flag stops a second dialog while one is up. The dismiss listener clears the
 * flag, and setShown lets a page clear it when it goes away without a dismiss.
 */
package app.zalletix.view.widgets;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import app.zalletix.utils.AddressStore;

/**
 * The member's card code in a dialog, shown once at a time.
 */
public class CardCodeDialog {

    private static final CardCodeDialog INSTANCE = new CardCodeDialog();

    /**
     * Shared by every caller through INSTANCE. A true value makes every show call do nothing until
     * it is reset.
     */
    private boolean shown;

    public static CardCodeDialog getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity) {
        if (shown) {
            return;
        }
        // The flag is set before the dialog is built, so a repeated call during show already
        // returns early.
        shown = true;
        new AlertDialog.Builder(activity)
                .setMessage(AddressStore.getCardCode(activity))
                .setPositiveButton("确定", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Every way the dialog closes, whether the button, back or a tap outside,
                        // clears the flag.
                        shown = false;
                    }
                })
                .show();
    }

    /** false: the dialog may show again (its page is gone). */
    public void setShown(boolean shown) {
        this.shown = shown;
    }
}
