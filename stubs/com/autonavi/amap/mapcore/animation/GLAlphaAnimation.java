// Stand-in for the AMap 3D map SDK com.autonavi.amap.mapcore.animation.GLAlphaAnimation.
package com.autonavi.amap.mapcore.animation;

public class GLAlphaAnimation extends GLAnimation {
    private final float fromAlpha;
    private final float toAlpha;

    public GLAlphaAnimation(float fromAlpha, float toAlpha) {
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
    }
}
