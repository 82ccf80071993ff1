/*
 * Shows the sign-in push reminder as a centered dialog that cannot be cancelled; the confirm area
 * is its only exit and dismisses it.
 */
package app.zalletix.view.integral;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import app.zalletix.R;

import com.u1city.androidframe.common.display.DisplayUtils;
import com.u1city.module.widget.BaseDialog;

/**
 * 签到推送提醒弹框
 */
public class SignInPushTipDialog extends BaseDialog {
    private View contentView;

    public SignInPushTipDialog(Activity activity) {
        super(activity);
        setCancelable(false);
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_signinpushtip, null);
        setContentView(contentView);

        getWindow().setGravity(Gravity.CENTER);

        getWindow().getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams myWmlp = getWindow().getAttributes();
        // Width is the screen width less 110dp; for example, a 1080px screen at 3x density gives
        // 1080 - 330 = 750px.
        myWmlp.width = DisplayUtils.getScreenWidth(activity) - DisplayUtils.dpToPx(activity, 110.0f);
        getWindow().setAttributes(myWmlp);

        contentView.findViewById(R.id.llytSureTip).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // setCancelable(false) blocks back presses and outside taps, so this is the only way to
        // dismiss the dialog.
        switch (v.getId()) {
            case R.id.llytSureTip:
                dismiss();
                break;
        }
    }
}
