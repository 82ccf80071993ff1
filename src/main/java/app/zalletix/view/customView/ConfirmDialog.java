package app.zalletix.view.customView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.u1city.androidframe.common.display.DisplayUtils;

import app.zalletix.R;

/**
 * A two-button confirm dialog: a title and a message (each shown only when it has text) over a
 * cancel and a confirm button ("取消" / "确定" until the caller sets other words). A button without a
 * listener of the caller's closes the dialog.
 */
public class ConfirmDialog extends Dialog {

    private final TextView titleView;
    private final TextView messageView;
    private final TextView cancelView;
    private final TextView confirmView;

    /** As wide as five sixths of the screen. */
    public ConfirmDialog(Activity activity) {
        this(activity, DisplayUtils.getScreenWidth(activity) * 5 / 6);
    }

    public ConfirmDialog(Context context, int widthPx) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        titleView = (TextView) findViewById(R.id.confirm_dialog_title_tv);
        messageView = (TextView) findViewById(R.id.confirm_dialog_message_tv);
        cancelView = (TextView) findViewById(R.id.confirm_dialog_cancel_tv);
        confirmView = (TextView) findViewById(R.id.confirm_dialog_confirm_tv);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        cancelView.setOnClickListener(close);
        confirmView.setOnClickListener(close);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = widthPx;
        getWindow().setAttributes(params);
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
        cancelView.setOnClickListener(listener);
    }

    public void setConfirmClickListener(View.OnClickListener listener) {
        confirmView.setOnClickListener(listener);
    }

    @Override
    public void show() {
        titleView.setVisibility(TextUtils.isEmpty(titleView.getText()) ? View.GONE : View.VISIBLE);
        messageView.setVisibility(TextUtils.isEmpty(messageView.getText()) ? View.GONE : View.VISIBLE);
        super.show();
    }
}
