// Stand-in for the vendor module's com.u1city.module.widget.BaseDialog: a title-less Dialog of an
// Activity that is its own click listener. The (Activity, layout, style) form sets the layout as
// content at once; initDialog() then runs the initViews() and initListeners() hooks.
package com.u1city.module.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

public abstract class BaseDialog extends Dialog implements View.OnClickListener {
    protected Activity context;

    public BaseDialog(Activity activity) {
        super(activity);
        this.context = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public BaseDialog(Activity activity, int theme) {
        super(activity, theme);
        this.context = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public BaseDialog(Activity activity, int layoutRes, int styleRes) {
        this(activity, styleRes);
        setContentView(layoutRes);
    }

    public void initDialog() {
        initViews();
        initListeners();
    }

    public void initViews() {
    }

    public void initListeners() {
    }
}
