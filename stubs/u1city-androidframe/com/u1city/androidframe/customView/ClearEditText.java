// Stand-in for the vendor framework's com.u1city.androidframe.customView.ClearEditText:
// an EditText that shows a clear icon at its right end while it has focus and text; tapping the
// icon empties the field and tells the OnClearListener.
package com.u1city.androidframe.customView;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class ClearEditText extends EditText {

    public interface OnClearListener {
        void onClear();
    }

    private Drawable clearDrawable;
    private OnClearListener onClearListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable given = getCompoundDrawables()[2];
        clearDrawable = given != null ? given
                : ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        updateClearIcon();
    }

    public void setOnClearListener(OnClearListener listener) {
        this.onClearListener = listener;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            float x = event.getX();
            if (x > getWidth() - getTotalPaddingRight() && x < getWidth() - getPaddingRight()) {
                setText("");
                if (onClearListener != null) {
                    onClearListener.onClear();
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private void updateClearIcon() {
        if (clearDrawable == null) {
            // Called by the EditText constructor before this class has set up its icon.
            return;
        }
        boolean visible = hasFocus() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        if ((drawables[2] != null) != visible) {
            setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
        }
    }
}
