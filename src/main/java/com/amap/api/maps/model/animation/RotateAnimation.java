/*
 * Builds a rotation animation by putting a GLRotateAnimation in place of the animation the
 * BaseAnimation constructor created. Duration and interpolator are forwarded to it.
 */
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

import com.autonavi.amap.mapcore.animation.GLRotateAnimation;

public class RotateAnimation
extends BaseAnimation {
    /**
     * Rotates from fromDegrees to toDegrees about the given pivot.
     */
    public RotateAnimation(float fromDegrees, float toDegrees, float pivotX, float pivotY, float pivotZ) {
        this.glAnimation = new GLRotateAnimation(fromDegrees, toDegrees, pivotX, pivotY, pivotZ);
    }

    @Override
    public void setDuration(long duration) {
        // Goes straight to glAnimation with no null check, unlike BaseAnimation's repeat setters.
        this.glAnimation.setDuration(duration);
    }

    @Override
    public void setInterpolator(Interpolator interpolator) {
        this.glAnimation.setInterpolator(interpolator);
    }

    /**
     * Without an explicit pivot, the pivot is 0, 0, 0.
     */
    public RotateAnimation(float fromDegrees, float toDegrees) {
        this.glAnimation = new GLRotateAnimation(fromDegrees, toDegrees, 0.0f, 0.0f, 0.0f);
    }
}
