/*
 * Animation built from a LatLng: wraps a GLEmergeAnimation in glAnimation and forwards duration
 * and interpolator calls to it unchanged.
 */
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

import com.amap.api.maps.model.LatLng;
import com.autonavi.amap.mapcore.animation.GLEmergeAnimation;

public class EmergeAnimation
extends BaseAnimation {
    public EmergeAnimation(LatLng latLng) {
        // Replaces the default GLAnimation from the superclass constructor; setFillMode is not
        // called.
        this.glAnimation = new GLEmergeAnimation(latLng);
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
