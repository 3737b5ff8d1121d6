package com.cyravan.maiwo.callback;

import android.os.SystemClock;

/**
 * Drops repeated taps on the same view that come within MIN_CLICK_INTERVAL of the last accepted
 * one. A tap on another view is always accepted and becomes the new reference.
 */
public class ClickGuard {
    public static final long MIN_CLICK_INTERVAL = 1000L;

    private static int lastViewId = -1;
    private static long lastClickTime;

    public static synchronized boolean isFastClick(int viewId) {
        long now = SystemClock.elapsedRealtime();
        if (viewId == lastViewId && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastViewId = viewId;
        lastClickTime = now;
        return false;
    }
}
