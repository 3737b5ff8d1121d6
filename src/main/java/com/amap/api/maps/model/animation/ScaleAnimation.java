package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

import com.autonavi.amap.mapcore.animation.GLScaleAnimation;

public class ScaleAnimation
extends BaseAnimation {
    public ScaleAnimation(float fromX, float toX, float fromY, float toY) {
        this.glAnimation = new GLScaleAnimation(fromX, toX, fromY, toY);
        // FILL_MODE_BACKWARDS enables fill and keeps the start state. Other subclasses never call
        // setFillMode(int), so their fill flags stay at GLAnimation's defaults.
        this.setFillMode(FILL_MODE_BACKWARDS);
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
