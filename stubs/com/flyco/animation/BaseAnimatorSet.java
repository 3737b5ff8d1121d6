// Stand-in for FlycoAnimation 1.0 com.flyco.animation.BaseAnimatorSet: an AnimatorSet that a subclass fills for a view.
package com.flyco.animation;

public abstract class BaseAnimatorSet {
}
