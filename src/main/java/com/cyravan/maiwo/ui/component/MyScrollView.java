/*
 * A ScrollView that reports its vertical scroll position to a listener during touches and while
 * the scroll keeps moving after the finger lifts. Every touch event reports the current position.
 * On release, a handler polls every 20 ms until two reads in a row match.
 */
package com.cyravan.maiwo.ui.component;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    public interface ScrollListener {
        void onScrollChanged(int scrollY);
    }

    /**
     * Last position seen. The touch path and the polling loop share it to detect when scrolling
     * has stopped.
     */
    private int scrollY;
    private ScrollListener scrollListener;
    // keeps polling after the finger is lifted until the scroll position stops changing
    private Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The loop reschedules only while the position keeps changing. The listener is still
            // called on the final, unchanged read, so it hears the resting position.
            int scrollY = getScrollY();
            if (MyScrollView.this.scrollY != scrollY) {
                MyScrollView.this.scrollY = scrollY;
                scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(),
                        20);
            }
            if (scrollListener != null) {
                scrollListener.onScrollChanged(scrollY);
            }

        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollListener != null) {
            // Storing the position here gives the first poll after release a value to compare
            // against.
            scrollListener.onScrollChanged(this.scrollY = this.getScrollY());
        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(), 20);
        }
        return super.onTouchEvent(ev);
    }

    public MyScrollView(Context context) {
        super(context, null);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
