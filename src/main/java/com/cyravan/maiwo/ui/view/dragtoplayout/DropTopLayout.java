package com.cyravan.maiwo.ui.view.dragtoplayout;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds a top view (first child) over a content view (second child). Dragging up slides the
 * content over the top view until it is hidden; dragging down brings it back. Pulling down past
 * the expanded position and letting go asks for a refresh. With touch mode on, every vertical drag
 * moves the panel; with it off, only drags that the content cannot scroll itself (its list at the
 * top, or the panel not yet collapsed when dragging up).
 */
public class DropTopLayout extends FrameLayout {

    public enum DropTopState {
        EXPANDED, COLLAPSED, SLIDING
    }

    public interface OnDropTopListener {
        void onStateChanged(DropTopState state);

        void onRefresh();

        /**
         * progress: 0 with the top view fully shown, 1 with it hidden.
         */
        void onSliding(float progress);
    }

    private View topView;
    private View contentView;
    private OnDropTopListener listener;
    private boolean touchMode = true;
    private DropTopState state = DropTopState.EXPANDED;
    /**
     * How far the content sits below the top of this layout: the top view's height when expanded,
     * 0 when collapsed.
     */
    private int contentTop = -1;
    private int overDrag = 0;
    private float lastY;
    private float downY;
    private boolean dragging;
    private final int touchSlop;

    public DropTopLayout(Context context) {
        this(context, null);
    }

    public DropTopLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropTopLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setTouchMode(boolean touchMode) {
        this.touchMode = touchMode;
    }

    public void setOnDropTopListener(OnDropTopListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() < 2) {
            throw new IllegalStateException("DropTopLayout needs a top view and a content view");
        }
        topView = getChildAt(0);
        contentView = getChildAt(1);
    }

    private int topHeight() {
        return topView.getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (contentView != null) {
            // The content fills the layout: it can cover the whole height once the top is hidden.
            contentView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (topView == null || contentView == null) {
            super.onLayout(changed, left, top, right, bottom);
            return;
        }
        if (contentTop < 0 || state == DropTopState.EXPANDED) {
            contentTop = topHeight();
        }
        topView.layout(0, 0, right - left, topHeight());
        contentView.layout(0, contentTop + overDrag, right - left, contentTop + overDrag + contentView.getMeasuredHeight());
    }

    private boolean contentCanScrollUp() {
        View target = contentView;
        return ViewCompat.canScrollVertically(target, -1) || deepCanScrollUp(target);
    }

    private boolean deepCanScrollUp(View view) {
        if (ViewCompat.canScrollVertically(view, -1)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && deepCanScrollUp(child)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (topView == null || contentView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop) {
                    boolean up = dy < 0;
                    if (touchMode) {
                        dragging = up ? contentTop > 0 : true;
                    } else {
                        dragging = up ? state != DropTopState.COLLAPSED : !contentCanScrollUp();
                    }
                    lastY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                int step = (int) dy;
                int extra = contentTop + step - topHeight();
                if (step > 0 && extra > 0 && extra % 2 != 0) {
                    // Over-drag moves at half speed: keep an odd pixel for the next event.
                    step--;
                }
                lastY += step;
                moveBy(step);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                release();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void moveBy(int dy) {
        int newTop = contentTop + dy;
        if (newTop > topHeight()) {
            // Past the expanded position: the rest becomes over-drag, at half the finger speed.
            overDrag = Math.max(0, overDrag + (newTop - topHeight()) / 2);
            newTop = topHeight();
        } else if (overDrag > 0 && dy < 0) {
            overDrag = Math.max(0, overDrag + dy);
            newTop = topHeight();
        }
        contentTop = Math.max(0, Math.min(topHeight(), newTop));
        setState(DropTopState.SLIDING);
        requestLayout();
        notifySliding();
    }

    private void release() {
        if (overDrag > 0) {
            overDrag = 0;
            if (listener != null) {
                listener.onRefresh();
            }
        }
        // Settle on the nearer end.
        if (contentTop > topHeight() / 2) {
            contentTop = topHeight();
            setState(DropTopState.EXPANDED);
        } else {
            contentTop = 0;
            setState(DropTopState.COLLAPSED);
        }
        requestLayout();
        notifySliding();
    }

    private void notifySliding() {
        if (listener != null && topHeight() > 0) {
            listener.onSliding(1f - contentTop / (float) topHeight());
        }
    }

    private void setState(DropTopState newState) {
        if (state != newState) {
            state = newState;
            if (listener != null) {
                listener.onStateChanged(newState);
            }
        }
    }
}
