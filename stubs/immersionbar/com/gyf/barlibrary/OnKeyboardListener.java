// Stand-in for com.gyf.barlibrary.OnKeyboardListener of ImmersionBar 2.x (not served here).
package com.gyf.barlibrary;

public interface OnKeyboardListener {

    /** isPopup: the soft keyboard is up; keyboardHeight: its height in pixels, 0 when it is down. */
    void onKeyboardChange(boolean isPopup, int keyboardHeight);
}
