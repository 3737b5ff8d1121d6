// Stand-in for FlycoAnimation 1.0 com.flyco.animation.BounceEnter.BounceTopEnter: the view drops in from above and bounces.
package com.flyco.animation.BounceEnter;

import com.flyco.animation.BaseAnimatorSet;

public class BounceTopEnter extends BaseAnimatorSet {
}
