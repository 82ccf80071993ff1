/*
 * Passes scroll position changes to a listener as reaching the top or the bottom. onScrollChanged
 * compares the vertical offset with the first child's measured height.
 */
package app.zalletix.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its listener when it is scrolled to the top or to the bottom.
 */
public class ListeningScrollView extends ScrollView {

    public interface OnScrollChangeListener {
        void onScrollToTop();

        void onScrollToBottom();
    }

    private OnScrollChangeListener onScrollChangeListener;

    public ListeningScrollView(Context context) {
        super(context);
    }

    public ListeningScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.onScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // A change with no vertical movement, or with no listener set, reports nothing.
        if (onScrollChangeListener == null || t == oldt) {
            return;
        }
        View content = getChildAt(0);
        // Top is checked first, so content shorter than the view reports the top, not the bottom.
        if (t <= 0) {
            onScrollChangeListener.onScrollToTop();
        } else if (content != null && t + getHeight() >= content.getMeasuredHeight()) {
            onScrollChangeListener.onScrollToBottom();
        }
    }
}
