// Stand-in for the AMap 3D map SDK com.autonavi.amap.mapcore.animation.GLAlphaAnimation.
package com.autonavi.amap.mapcore.animation;

public class GLAlphaAnimation extends GLAnimation {
    public GLAlphaAnimation(float fromAlpha, float toAlpha) {
    }
}
