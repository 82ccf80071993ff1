// Stand-in for the vendor framework's com.u1city.androidframe.Component.activity.BaseActivity: an
// activity whose onCreate calls initContentView(saved, layout, flag), which sets the layout and then
// runs initView() and initData(); it offers the status-bar colour, a loading dialog (shown only while
// setShowLoading allows it), closePage(), and hands activity results to the PictureTaker bound with
// bindPictureTaker.
package com.u1city.androidframe.Component.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import com.u1city.androidframe.Component.picture.PictureTaker;

public abstract class BaseActivity extends AppCompatActivity {
    private PictureTaker pictureTaker;
    private boolean showLoading = true;
    private Dialog loadingDialog;

    /** For onCreate: the layout, then initView() and initData(). flag 0: the layout as it is. */
    protected void initContentView(Bundle savedInstanceState, int layoutId, int flag) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        initView();
        initData();
    }

    public void initView() {
    }

    public void initData() {
    }

    /** The status bar's colour, with dark icons when darkIcons (API 23+). */
    public void setStatusBarColor(int color, boolean darkIcons) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
        if (darkIcons && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** Whether showLoadingDialog() shows anything. */
    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void showLoadingDialog() {
        if (!showLoading || isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(new ProgressBar(this));
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** The taker (of the view that asks for pictures) gets this activity's results. */
    public void bindPictureTaker(View view, PictureTaker taker) {
        this.pictureTaker = taker;
    }

    public void closePage() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (pictureTaker != null) {
            pictureTaker.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        super.onDestroy();
    }
}
