package com.amap.api.maps.model.j1;

import android.view.animation.Interpolator;

import com.autonavi.amap.mapcore.animation.GLAnimationSet;

/**
 * Holds a GLAnimationSet in place of the base animation. Duration and interpolator are set on the
 * set as a whole.
 */
public class c_2
extends b_2 {
    public c_2(boolean shareInterpolator) {
        this.b = new GLAnimationSet(shareInterpolator);
    }

    @Override
    public void a(long duration) {
        this.b.setDuration(duration);
    }

    /**
     * The cast assumes b is still the set built in the constructor. Reassigning the public field
     * makes this throw ClassCastException.
     */
    public void d() {
        ((GLAnimationSet)this.b).cleanAnimation();
    }

    @Override
    public void a(Interpolator interpolator) {
        this.b.setInterpolator(interpolator);
    }

    /**
     * Adds the b_2 wrapper itself, not its inner GLAnimation.
     */
    public void a(b_2 animation) {
        ((GLAnimationSet)this.b).addAnimation(animation);
    }
}
