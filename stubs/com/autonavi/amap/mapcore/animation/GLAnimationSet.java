// Stand-in for the AMap 3D map SDK com.autonavi.amap.mapcore.animation.GLAnimationSet: animations run together.
// Members are typed Object: the SDK adds its marker animation wrappers (the tree's com.amap.api.maps.model.animation classes).
package com.autonavi.amap.mapcore.animation;

import java.util.ArrayList;
import java.util.List;

public class GLAnimationSet extends GLAnimation {
    private final List<Object> animations = new ArrayList<>();

    public GLAnimationSet(boolean shareInterpolator) {
    }

    public void addAnimation(Object animation) {
        animations.add(animation);
    }

    public void cleanAnimation() {
        animations.clear();
    }
}
