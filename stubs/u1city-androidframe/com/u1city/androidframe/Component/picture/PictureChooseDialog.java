// Stand-in for the vendor framework's com.u1city.androidframe.Component.picture.PictureChooseDialog:
// a bottom dialog "拍照 / 从相册选择 / 取消" that starts the PictureTaker's camera or gallery
// request. Cancelling (the button, back or a tap outside) runs the cancel listener.
package com.u1city.androidframe.Component.picture;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PictureChooseDialog extends Dialog {
    private final PictureTaker pictureTaker;
    private final TextView cancelView;
    private View.OnClickListener onCancelClickListener;

    public PictureChooseDialog(Activity activity, PictureTaker taker) {
        super(activity);
        this.pictureTaker = taker;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.addView(option(activity, "拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                pictureTaker.takePhoto();
            }
        }));
        content.addView(option(activity, "从相册选择", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                pictureTaker.choosePicture();
            }
        }));
        cancelView = option(activity, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        content.addView(cancelView);
        setContentView(content);
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (onCancelClickListener != null) {
                    onCancelClickListener.onClick(cancelView);
                }
            }
        });
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        this.onCancelClickListener = listener;
    }

    private static TextView option(Activity activity, String text, View.OnClickListener listener) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(Color.DKGRAY);
        int padding = Math.round(14 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setOnClickListener(listener);
        return view;
    }
}
