/*
 * Fades between two alpha values by wrapping a GLAlphaAnimation in the inherited glAnimation field
 * and forwarding duration and interpolator calls to it.
 */
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

import com.autonavi.amap.mapcore.animation.GLAlphaAnimation;

public class AlphaAnimation
extends BaseAnimation {
    public AlphaAnimation(float fromAlpha, float toAlpha) {
        // Replaces the plain GLAnimation that the BaseAnimation constructor, which runs first,
        // created.
        this.glAnimation = new GLAlphaAnimation(fromAlpha, toAlpha);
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
