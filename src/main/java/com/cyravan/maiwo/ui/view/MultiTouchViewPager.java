/*
 * Keeps the pager from intercepting touches once a second finger lands, so the child gets the
 * whole pinch. The flag is set in dispatchTouchEvent, which runs before onInterceptTouchEvent for
 * each event, and is cleared when the gesture ends. IllegalArgumentException from the pager's own
 * touch handling is caught and the event reported as not handled.
 */
package com.cyravan.maiwo.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager for zoomable photos: a pinch (two fingers) goes to the photo, not to paging, and
 * the pointer-index errors ViewPager throws on such gestures are swallowed.
 */
public class MultiTouchViewPager extends ViewPager {

    private boolean multiTouch;

    public MultiTouchViewPager(Context context) {
        super(context);
    }

    public MultiTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_POINTER_DOWN) {
            multiTouch = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            multiTouch = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (multiTouch) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
