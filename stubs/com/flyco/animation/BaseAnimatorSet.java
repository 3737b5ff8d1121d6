// Stand-in for FlycoAnimation 1.0 com.flyco.animation.BaseAnimatorSet: an AnimatorSet that a subclass fills for a view.
package com.flyco.animation;

import android.animation.AnimatorSet;
import android.view.View;

public abstract class BaseAnimatorSet {

    protected long duration = 500;
    protected AnimatorSet animatorSet = new AnimatorSet();

    /** Puts the animators for the view into animatorSet. */
    public abstract void setAnimation(View view);

    /** Runs the animation on the view. */
    public void playOn(View view) {
        animatorSet = new AnimatorSet();
        setAnimation(view);
        animatorSet.setDuration(duration);
        animatorSet.start();
    }
}
