/*
 * Makes a ViewPager take the height of one registered page instead of a fixed height. Pages
 * register their root views by position in pageViews. resetHeight picks the position, and
 * onMeasure measures that view with an unbounded height and fixes the pager's height to the
 * result. setCurrentItem(int) resets the height by itself. A swipe does not, so callers must call
 * resetHeight when the page changes. The scrollable flag gates both touch methods.
 */
package app.zalletix.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.support.v4.view.ViewPager;

/**
 * A ViewPager (inside a scroll view) as tall as the page it shows: each page hands its root view in
 * with setViewForPosition, and resetHeight(position) sizes the pager to that page. Swiping can be
 * turned off (setScrollble(false)); then only setCurrentItem changes the page.
 */
public class AutoHeightViewPager extends ViewPager {

    /**
     * Root views keyed by page position. A position with no view leaves the pager's height to the
     * normal ViewPager measure.
     */
    private final SparseArray<View> pageViews = new SparseArray<>();
    /**
     * The page whose height the pager takes on the next measure. It starts at 0.
     */
    private int currentHeightPosition;
    private boolean scrollable = true;

    public AutoHeightViewPager(Context context) {
        super(context);
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewForPosition(View view, int position) {
        pageViews.put(position, view);
    }

    /** Sizes the pager to the page at position on the next layout. */
    public void resetHeight(int position) {
        currentHeightPosition = position;
        // A new layout pass is needed, because the height is computed only in onMeasure.
        requestLayout();
    }

    public void setScrollble(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
        resetHeight(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = pageViews.get(currentHeightPosition);
        if (page != null) {
            // The page is measured at the pager's width with no height limit, so its full content
            // height is known. For example, 1400 pixels gives an exact height of 1400.
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(page.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While swiping is off, the pager neither takes touches from its children nor handles them
        // itself, so they go to the children or the parent.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
