// Stand-in for the AMap 3D map SDK com.autonavi.amap.mapcore.animation.GLAnimation: an animation's settings (the
// native renderer that would run it is not there). The listener is typed Object: the SDK's listener type is the
// tree's com.amap.api.maps.model.animation listener.
package com.autonavi.amap.mapcore.animation;

import android.view.animation.Interpolator;

public class GLAnimation {
    private int repeatCount;
    private int repeatMode = 1; // restart

    public GLAnimation() {
    }

    public void setDuration(long duration) {
    }

    public void setInterpolator(Interpolator interpolator) {
    }

    public void setFillBefore(boolean fillBefore) {
    }

    public void setFillAfter(boolean fillAfter) {
    }

    public void setFillEnabled(boolean fillEnabled) {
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
    }
}
