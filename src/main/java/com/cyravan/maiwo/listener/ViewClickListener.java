package com.cyravan.maiwo.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that passes a click on to onViewClick only when the previous one on this
 * listener came at least MIN_CLICK_INTERVAL earlier.
 */
public abstract class ViewClickListener implements View.OnClickListener {
    public static final long MIN_CLICK_INTERVAL = 1000L;

    private long lastClickTime;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onViewClick(v);
    }

    public abstract void onViewClick(View v);
}
