// Stand-in for the AMap 3D map SDK com.autonavi.amap.mapcore.animation.GLAnimation: an animation's settings (the
// native renderer that would run it is not there). The listener is typed Object: the SDK's listener type is the
// tree's com.amap.api.maps.model.j1 listener.
package com.autonavi.amap.mapcore.animation;

import android.view.animation.Interpolator;

public class GLAnimation {
    public static final int RESTART = 1;
    public static final int REVERSE = 2;

    private long duration;
    private Interpolator interpolator;
    private boolean fillBefore = true;
    private boolean fillAfter;
    private boolean fillEnabled;
    private int repeatCount;
    private int repeatMode = RESTART;
    private Object animationListener;

    public GLAnimation() {
    }

    public void setDuration(long duration) {
        this.duration = Math.max(0, duration);
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setFillBefore(boolean fillBefore) {
        this.fillBefore = fillBefore;
    }

    public void setFillAfter(boolean fillAfter) {
        this.fillAfter = fillAfter;
    }

    public void setFillEnabled(boolean fillEnabled) {
        this.fillEnabled = fillEnabled;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount < 0 ? -1 : repeatCount;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public void setAnimationListener(Object listener) {
        this.animationListener = listener;
    }
}
