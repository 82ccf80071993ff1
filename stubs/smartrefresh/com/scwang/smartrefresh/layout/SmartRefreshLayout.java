// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), which no registry here serves:
// a ViewGroup holding one content child. Pulling the content down at its top past the trigger
// distance (the header's height, or 60dp without a header), or autoRefresh(), starts a refresh:
// the header stays shown and the OnRefreshListener runs; finishRefresh() ends it. This layout does
// no load-more of its own (the app pages with its adapters) and draws no over-scroll bounce, so
// setEnableLoadmore and setEnableOverScrollBounce have nothing to switch.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private RefreshHeader refreshHeader;
    private boolean enableRefresh = true;
    private boolean refreshing;

    private final int touchSlop;
    private float startY;
    private boolean dragging;
    private float offset;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes go only to ViewGroup, so XML settings such as srlEnableRefresh or
     * srlEnableLoadmore have no effect here, unlike the library, which reads them in its
     * constructor.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- RefreshLayout ----

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    /**
     * The flag is dropped and nothing changes, whereas the library's layout turns its pull-up
     * load-more gesture and footer on or off with this call.
     */
    @Override
    public RefreshLayout setEnableLoadmore(boolean enable) {
        return this;
    }

    /**
     * The flag is dropped, whereas the library's layout turns its over-scroll bounce on or off
     * with this call.
     */
    @Override
    public RefreshLayout setEnableOverScrollBounce(boolean enable) {
        return this;
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (refreshHeader != null) {
            removeView(refreshHeader.getView());
        }
        refreshHeader = header;
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    /** Starts a refresh as if pulled; false when refreshing already or refresh is off. */
    @Override
    public boolean autoRefresh() {
        if (refreshing || !enableRefresh) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (refreshing) {
            refreshing = false;
            animateOffsetTo(0);
        }
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    private void startRefresh() {
        refreshing = true;
        animateOffsetTo(triggerDistance());
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    // ---- layout ----

    private View headerView() {
        return refreshHeader == null ? null : refreshHeader.getView();
    }

    private View contentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView()) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        View content = contentView();
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
        }
        View header = headerView();
        if (header != null) {
            measureChild(header, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        View content = contentView();
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        View header = headerView();
        if (header != null) {
            // above the content, out of sight until pulled into view
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
    }

    private int triggerDistance() {
        View header = headerView();
        if (header != null && header.getMeasuredHeight() > 0) {
            return header.getMeasuredHeight();
        }
        // With no header set, this stub pulls the content down over an empty 60dp gap, whereas the
        // library supplies a default header of its own.
        return DensityUtil.dp2px(60);
    }

    private void setOffset(float value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(value);
        }
    }

    private void animateOffsetTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    // ---- pull gesture ----

    private boolean canContentScrollUp() {
        View content = contentView();
        return content != null && content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableRefresh || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && ev.getY() - startY > touchSlop && !canContentScrollUp()) {
                    dragging = true;
                    startY = ev.getY();
                }
                break;
            default:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enableRefresh || refreshing) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    if (ev.getY() - startY <= touchSlop || canContentScrollUp()) {
                        return true;
                    }
                    dragging = true;
                    startY = ev.getY();
                }
                float pulled = (ev.getY() - startY) / 2;
                setOffset(Math.max(0, Math.min(pulled, 2.5f * triggerDistance())));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (offset >= triggerDistance()) {
                        startRefresh();
                    } else {
                        animateOffsetTo(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
