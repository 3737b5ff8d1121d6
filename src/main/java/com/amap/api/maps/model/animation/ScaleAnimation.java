package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

import com.autonavi.amap.mapcore.animation.GLScaleAnimation;

public class ScaleAnimation
extends BaseAnimation {
    public ScaleAnimation(float fromX, float toX, float fromY, float toY) {
        this.glAnimation = new GLScaleAnimation(fromX, toX, fromY, toY);
        // State 1 takes the non-zero branch, so fill is enabled and the start state is kept. Other
        // subclasses never call setFillMode(int), so their fill flags stay at GLAnimation's
        // defaults.
        this.setFillMode(1);
    }

    @Override
    public void setDuration(long duration) {
        this.glAnimation.setDuration(duration);
    }

    @Override
    public void setInterpolator(Interpolator interpolator) {
        this.glAnimation.setInterpolator(interpolator);
    }
}
