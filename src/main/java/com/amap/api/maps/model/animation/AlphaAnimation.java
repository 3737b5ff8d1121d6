package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

import com.autonavi.amap.mapcore.animation.GLAlphaAnimation;

/**
 * Its constructor replaces the base GLAnimation with a GLAlphaAnimation. Duration and interpolator
 * then go only to the alpha animation.
 */
public class AlphaAnimation
extends BaseAnimation {
    public AlphaAnimation(float fromAlpha, float toAlpha) {
        this.b = new GLAlphaAnimation(fromAlpha, toAlpha);
    }

    @Override
    public void a(long duration) {
        this.b.setDuration(duration);
    }

    @Override
    public void a(Interpolator interpolator) {
        this.b.setInterpolator(interpolator);
    }
}
