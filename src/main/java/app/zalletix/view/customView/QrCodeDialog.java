/*
 * Loads the QR picture from its url, fills in the tips, and reports the two buttons to a listener.
 */
package app.zalletix.view.customView;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.u1city.androidframe.Component.imageLoader.ImageLoader;
import com.u1city.module.widget.BaseDialog;

import app.zalletix.R;

/**
 * Shows the guide's QR code with its tips. Close only tells the listener (it asks before leaving);
 * confirm tells it and closes the dialog.
 */
public class QrCodeDialog extends BaseDialog {

    private final String qrCodeUrl;
    private final String qrCodeTips;
    private OnQrCodeListener listener;

    public QrCodeDialog(Activity activity, String qrCodeUrl, String qrCodeTips) {
        super(activity);
        // The url and tips are stored before setContentView and initDialog, so anything those run
        // can already read them.
        this.qrCodeUrl = qrCodeUrl;
        this.qrCodeTips = qrCodeTips;
        // The back key and outside taps can't close it. It leaves only through confirm, or through
        // a listener that dismisses it after close.
        setCancelable(false);
        setContentView(R.layout.dialog_qr_code);
        initDialog();
    }

    @Override
    public void initViews() {
        ImageLoader.getInstance().load(qrCodeUrl, findViewById(R.id.qr_code_dialog_iv));
        ((TextView) findViewById(R.id.qr_code_dialog_tips_tv)).setText(qrCodeTips);
    }

    @Override
    public void initListeners() {
        findViewById(R.id.qr_code_dialog_close_iv).setOnClickListener(this);
        findViewById(R.id.qr_code_dialog_confirm_btn).setOnClickListener(this);
    }

    public void setListener(OnQrCodeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.qr_code_dialog_close_iv) {
            if (listener != null) {
                // Close does not dismiss, so without a listener the close icon does nothing.
                listener.onClose();
            }
        } else if (v.getId() == R.id.qr_code_dialog_confirm_btn) {
            if (listener != null) {
                listener.onConfirm();
            }
            // Confirm always dismisses the dialog, after the listener, if one is set, has run.
            dismiss();
        }
    }

    public interface OnQrCodeListener {
        void onClose();

        void onConfirm();
    }
}
