package com.cyravan.maiwo.ui.base;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Holds the activity that is in front (MainActivity sets itself while shown and clears it when
 * destroyed), weakly so that a destroyed activity is not kept alive.
 */
public class XPRuntime {

    private static final XPRuntime INSTANCE = new XPRuntime();

    private WeakReference<Activity> currentActivity;

    private XPRuntime() {
    }

    public static XPRuntime getInstance() {
        return INSTANCE;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity == null ? null : new WeakReference<>(activity);
    }

    public Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }
}
