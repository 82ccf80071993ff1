/*
 * Makes every touch the WebView receives ask its parent to stop intercepting, so drags reach the
 * WebView instead of the scrolling page around it.
 */
package app.zalletix.view.productDetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * A WebView inside a scrolling page that keeps the touches it gets, so its content scrolls rather than
 * the page around it.
 */
public class TouchWebView extends WebView {

    public TouchWebView(Context context) {
        super(context);
    }

    public TouchWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A detached view has no parent to ask.
        if (getParent() != null) {
            // This runs on every event, because a ViewGroup clears the disallow flag at each new
            // touch-down. Once it is set, the parent passes the rest of the gesture through.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }
}
