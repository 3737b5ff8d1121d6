package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

import com.autonavi.amap.mapcore.animation.GLAnimationSet;

/**
 * Holds a GLAnimationSet in place of the base animation. Duration and interpolator are set on the
 * set as a whole.
 */
public class AnimationSet
extends BaseAnimation {
    public AnimationSet(boolean shareInterpolator) {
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
     * Adds the BaseAnimation wrapper itself, not its inner GLAnimation.
     */
    public void a(BaseAnimation animation) {
        ((GLAnimationSet)this.b).addAnimation(animation);
    }
}
