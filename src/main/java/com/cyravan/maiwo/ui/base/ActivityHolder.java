/*
 * Lazily creates one shared holder with two independent activity handles: one behind a
 * SoftReference, which the garbage collector may clear under memory pressure, and one held
 * strongly until replaced. Each setter feeds only its matching getter.
 */
package com.cyravan.maiwo.ui.base;

import android.app.Activity;

import com.cyravan.maiwo.ui.activity.LoginActivity;

import java.lang.ref.SoftReference;

public class ActivityHolder {

    private static ActivityHolder instance;
    private SoftReference<Activity> activityRef;
    private Activity currentActivity = null;
    private LoginActivity loginActivity = null;

    private ActivityHolder() {

    }

    public static ActivityHolder getInstance() {
        if (instance == null) {
            instance = new ActivityHolder();
        }
        return instance;
    }

    public void setActivityRef(Activity activity) {
        this.activityRef = new SoftReference<>(activity);
    }

    public void setCurrentActivity(Activity activity) {
        this.currentActivity = activity;
    }

    /**
     * Returns null both before any setActivityRef call and after the garbage collector has cleared
     * the soft reference.
     */
    public Activity getActivity() {
        if (activityRef == null) {
            return null;
        }
        return activityRef.get();
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }
}
