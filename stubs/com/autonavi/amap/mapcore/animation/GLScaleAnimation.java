// Stand-in for the AMap 3D map SDK com.autonavi.amap.mapcore.animation.GLScaleAnimation.
package com.autonavi.amap.mapcore.animation;

public class GLScaleAnimation extends GLAnimation {
    public GLScaleAnimation(float fromX, float toX, float fromY, float toY) {
    }
}
