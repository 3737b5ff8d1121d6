/*
 * Moves toward a target LatLng through a GLTranslateAnimation stored in glAnimation, with
 * setDuration and setInterpolator forwarded to that object.
 */
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

import com.amap.api.maps.model.LatLng;
import com.autonavi.amap.mapcore.animation.GLTranslateAnimation;

public class TranslateAnimation
extends BaseAnimation {
    public TranslateAnimation(LatLng latLng) {
        // Replaces the default GLAnimation from the superclass constructor; setFillMode is not
        // called.
        this.glAnimation = new GLTranslateAnimation(latLng);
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
