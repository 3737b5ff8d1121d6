/*
 * A ViewPager that advances its page on a main-thread Handler. startAutoScroll posts scrollTask,
 * which moves one page and re-posts itself after interval while autoScroll is set; stopAutoScroll
 * clears the flag and the pending post. dispatchTouchEvent pauses and resumes that loop around a
 * touch and can forbid the parent from intercepting. Detaching from the window drops any pending
 * post.
 */
package com.cyravan.maiwo.ui.component.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A banner ViewPager that turns to the next page every {@code interval} ms, from the last page
 * back to the first. With stopScrollWhenTouch a touch pauses it until the finger lifts;
 * consumeTouch keeps the parent from taking the drag.
 */
public class AutoScrollViewPager extends ViewPager {

    public static final long DEFAULT_INTERVAL = 1500;

    private long interval = DEFAULT_INTERVAL;
    private boolean stopScrollWhenTouch = true;
    private boolean consumeTouch = false;
    private boolean autoScroll = false;
    private boolean stoppedByTouch = false;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs scrollOnce, then re-posts only while autoScroll is true, so a stopAutoScroll between
     * runs ends the loop.
     */
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            if (autoScroll) {
                handler.postDelayed(this, interval);
            }
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        startAutoScroll((int) interval);
    }

    /**
     * Removing a pending post first keeps two loops from running at once when this is called
     * again.
     */
    public void startAutoScroll(int delayTimeInMills) {
        autoScroll = true;
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, delayTimeInMills);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(scrollTask);
    }

    /**
     * Next page, or the first after the last.
     */
    public void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        // Wrapping from the last page to 0 jumps without animation, while every other move
        // animates: with 3 pages, page 2 goes straight to 0. With fewer than two pages nothing
        // moves.
        setCurrentItem(next >= count ? 0 : next, next < count);
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public boolean isStopScrollWhenTouch() {
        return stopScrollWhenTouch;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    public void setConsumeTouch(boolean consumeTouch) {
        this.consumeTouch = consumeTouch;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (stopScrollWhenTouch) {
            // Only a touch that lands while auto scroll is running pauses it and sets
            // stoppedByTouch, so lifting the finger restarts only what the touch stopped, after a
            // full interval.
            if (action == MotionEvent.ACTION_DOWN && autoScroll) {
                stoppedByTouch = true;
                stopAutoScroll();
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && stoppedByTouch) {
                stoppedByTouch = false;
                startAutoScroll();
            }
        }
        // Asked on every event, so the parent cannot take over the drag at any point in the
        // gesture.
        if (consumeTouch && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // autoScroll keeps its value here, so after reattaching nothing moves until
        // startAutoScroll is called again.
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
