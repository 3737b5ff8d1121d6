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
        this.glAnimation = new GLAnimationSet(shareInterpolator);
    }

    @Override
    public void setDuration(long duration) {
        this.glAnimation.setDuration(duration);
    }

    /**
     * The cast assumes glAnimation is still the set built in the constructor. Reassigning the public
     * field makes this throw ClassCastException.
     */
    public void cleanAnimation() {
        ((GLAnimationSet)this.glAnimation).cleanAnimation();
    }

    @Override
    public void setInterpolator(Interpolator interpolator) {
        this.glAnimation.setInterpolator(interpolator);
    }

    /**
     * Adds the BaseAnimation wrapper itself, not its inner GLAnimation.
     */
    public void addAnimation(BaseAnimation animation) {
        ((GLAnimationSet)this.glAnimation).addAnimation(animation);
    }
}
