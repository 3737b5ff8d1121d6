/*
 * Base for map animations: each instance holds a GLAnimation in the public glAnimation field and
 * forwards fill, repeat and listener settings to it. The constructor creates a plain GLAnimation,
 * which subclasses replace in their own constructors. The repeat and fill setters skip the call
 * when glAnimation is null, and the repeat getters then fall back to 0 for the count and 1 for the
 * mode. setFillMode records the mode locally and maps it onto three fill flags through the private
 * helpers.
 */
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

import com.autonavi.amap.mapcore.animation.GLAnimation;

public abstract class BaseAnimation {
    public static final int e = -1;
    public static final int FILL_MODE_FORWARDS = 0;
    public static final int FILL_MODE_BACKWARDS = 1;
    public static final int f = 1;
    public static final int g = 2;
    /**
     * Written only by setFillMode, so until that is called getFillMode reports FILL_MODE_FORWARDS
     * even though no fill flags have been pushed to glAnimation.
     */
    private int fillMode = FILL_MODE_FORWARDS;
    /**
     * Public and reassignable; if it is set to null, the guarded setters do nothing, but
     * setAnimationListener and the subclass overrides dereference it without a check.
     */
    public GLAnimation glAnimation = null;

    public BaseAnimation() {
        this.glAnimation = new GLAnimation();
    }

    private void setFillAfter(boolean fillAfter) {
        if (this.glAnimation != null) {
            this.glAnimation.setFillAfter(fillAfter);
        }
    }

    private void setFillBefore(boolean fillBefore) {
        if (this.glAnimation != null) {
            this.glAnimation.setFillBefore(fillBefore);
        }
    }

    /**
     * The parameter type is the nested interface AnimationListener, not a class in this package.
     * There is no null check on the animation here.
     */
    public void setAnimationListener(AnimationListener listener) {
        this.glAnimation.setAnimationListener(listener);
    }

    public abstract void setDuration(long duration);

    public abstract void setInterpolator(Interpolator interpolator);

    // FILL_MODE_FORWARDS keeps the end state after the animation; any other value keeps the start
    // state.
    public void setFillMode(int state) {
        // Only FILL_MODE_FORWARDS is tested, so -1, 1 and 2 all take the second branch.
        this.fillMode = state;
        if (this.fillMode == FILL_MODE_FORWARDS) {
            this.setFillAfter(true);
            this.setFillBefore(false);
            this.setFillEnabled(false);
        } else {
            this.setFillAfter(false);
            this.setFillEnabled(true);
            this.setFillBefore(true);
        }
    }

    public void setRepeatCount(int count) {
        if (this.glAnimation != null) {
            this.glAnimation.setRepeatCount(count);
        }
    }

    public void setRepeatMode(int mode) {
        if (this.glAnimation != null) {
            this.glAnimation.setRepeatMode(mode);
        }
    }

    public int getRepeatCount() {
        if (this.glAnimation != null) {
            return this.glAnimation.getRepeatCount();
        }
        // Fallback when there is no glAnimation to ask.
        return 0;
    }

    public int getRepeatMode() {
        if (this.glAnimation != null) {
            return this.glAnimation.getRepeatMode();
        }
        // Fallback when there is no glAnimation to ask.
        return 1;
    }

    public int getFillMode() {
        return this.fillMode;
    }

    private void setFillEnabled(boolean fillEnabled) {
        if (this.glAnimation != null) {
            this.glAnimation.setFillEnabled(fillEnabled);
        }
    }

    public static interface AnimationListener {
        public void a();

        public void b();
    }
}
