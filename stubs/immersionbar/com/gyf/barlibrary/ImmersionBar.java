// Stand-in for com.gyf.barlibrary.ImmersionBar of ImmersionBar 2.x (not served here), with the members
// the app calls: the status bar colour and font, and a soft-keyboard listener that is told when the
// keyboard shows or hides, as far as the host can tell from the window's visible frame.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewTreeObserver;

public class ImmersionBar {

    private final Activity activity;
    private int statusBarColorRes;
    private boolean darkFont;
    private boolean keyboardEnable;
    private OnKeyboardListener keyboardListener;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private boolean keyboardShown;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar statusBarColor(@ColorRes int colorRes) {
        statusBarColorRes = colorRes;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean dark) {
        darkFont = dark;
        return this;
    }

    /** The keyboard listener runs only while this is on. */
    public ImmersionBar keyboardEnable(boolean enable) {
        // Only turns the visibility watch on or off; the library's keyboardEnable also pads the
        // content so the keyboard leaves the input field in view, which this stub never does.
        keyboardEnable = enable;
        watchKeyboard();
        return this;
    }

    public ImmersionBar setOnKeyboardListener(OnKeyboardListener listener) {
        keyboardListener = listener;
        watchKeyboard();
        return this;
    }

    /** Applies the status bar settings to the activity's window. */
    public void init() {
        // Below Lollipop the colour is left as it is, whereas the library also tints Android 4.4
        // by placing its own view behind a translucent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && statusBarColorRes != 0) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, statusBarColorRes));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (darkFont) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
        watchKeyboard();
    }

    /** Stops watching the keyboard; the activity calls it when it is destroyed. */
    public void destroy() {
        if (layoutListener != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
    }

    private void watchKeyboard() {
        if (!keyboardEnable || keyboardListener == null) {
            destroy();
            return;
        }
        if (layoutListener != null) {
            return;
        }
        final View decor = activity.getWindow().getDecorView();
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = decor.getRootView().getHeight();
                if (height == 0) {
                    return;
                }
                Rect visible = new Rect();
                decor.getWindowVisibleDisplayFrame(visible);
                int covered = Math.max(0, height - visible.bottom);
                // The bottom system bar also covers a little of the window: only a quarter of the
                // window or more counts as the keyboard.
                boolean shown = covered > height / 4;
                if (shown != keyboardShown) {
                    keyboardShown = shown;
                    keyboardListener.onKeyboardChange(shown, shown ? covered : 0);
                }
            }
        };
        decor.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }
}
