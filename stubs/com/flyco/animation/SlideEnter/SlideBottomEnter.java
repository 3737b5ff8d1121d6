// Stand-in for FlycoAnimation 1.0 com.flyco.animation.SlideEnter.SlideBottomEnter: the view slides up from below.
package com.flyco.animation.SlideEnter;

import com.flyco.animation.BaseAnimatorSet;

public class SlideBottomEnter extends BaseAnimatorSet {
}
