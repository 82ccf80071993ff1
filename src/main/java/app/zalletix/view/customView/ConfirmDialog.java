/*
 * A plain Dialog that exposes its four text views. The caller sets the texts and may replace the
 * button actions before calling show().
 */
package app.zalletix.view.customView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.zalletix.R;

/**
 * A question with a cancel and a confirm button. The screen sets the texts and the buttons'
 * actions; both buttons only close it until then. Title and message show only when they have text.
 */
public class ConfirmDialog extends Dialog {

    private final TextView titleView;
    private final TextView messageView;
    private final TextView cancelView;
    private final TextView confirmView;
    private final int width;

    public ConfirmDialog(Activity activity) {
        // WRAP_CONTENT as the width lets the window size itself to its content.
        this(activity, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** widthPx: the dialog's width in pixels. */
    public ConfirmDialog(Context context, int widthPx) {
        super(context);
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        width = widthPx;
        titleView = findViewById(R.id.confirm_title_tv);
        messageView = findViewById(R.id.confirm_message_tv);
        cancelView = findViewById(R.id.confirm_cancel_tv);
        confirmView = findViewById(R.id.confirm_ok_tv);
        // One listener is shared by both buttons until the caller replaces it.
        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        cancelView.setOnClickListener(dismiss);
        confirmView.setOnClickListener(dismiss);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getMessageView() {
        return messageView;
    }

    public TextView getCancelView() {
        return cancelView;
    }

    public TextView getConfirmView() {
        return confirmView;
    }

    public void setCancelClickListener(View.OnClickListener listener) {
        // Replaces the default dismiss, so the given listener must call dismiss() itself if the
        // dialog should close.
        cancelView.setOnClickListener(listener);
    }

    public void setConfirmClickListener(View.OnClickListener listener) {
        confirmView.setOnClickListener(listener);
    }

    @Override
    public void show() {
        // Visibility is decided at show time from the current text, so texts must be set before
        // show(). A title set while the dialog is open stays hidden until the next show.
        titleView.setVisibility(TextUtils.isEmpty(titleView.getText()) ? View.GONE : View.VISIBLE);
        messageView.setVisibility(TextUtils.isEmpty(messageView.getText()) ? View.GONE : View.VISIBLE);
        super.show();
        if (getWindow() != null) {
            // The width is applied again on every show; the height always wraps the content.
            getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
