/*
 * Builds its views in onCreate, when first shown, and reports confirm or close to the listener
 * given at construction.
 */
package app.zalletix.view.customer;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.zalletix.R;

/**
 * The super member's gift: the tips of the gift and a button to take it (the gift order).
 */
public class MeGetGiftDialog extends Dialog implements View.OnClickListener {

    public interface OnGiftDialogListener {
        void onConfirm();

        void onCancel();
    }

    private final String tips;
    private final OnGiftDialogListener listener;

    public MeGetGiftDialog(Activity activity, String tips, OnGiftDialogListener listener) {
        super(activity, R.style.dialog_common);
        this.tips = tips;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_me_get_gift);
        ((TextView) findViewById(R.id.tv_gift_tips)).setText(tips);
        findViewById(R.id.tv_gift_confirm).setOnClickListener(this);
        findViewById(R.id.iv_gift_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismisses before calling the listener, so the listener can open other screens without
        // this dialog on top. The listener is called on every click and must not be null.
        dismiss();
        if (v.getId() == R.id.tv_gift_confirm) {
            listener.onConfirm();
        } else {
            // The close icon is the only other registered view, so any other click means cancel.
            listener.onCancel();
        }
    }
}
