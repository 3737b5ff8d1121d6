// Stand-in for the AMap 3D map SDK com.autonavi.amap.mapcore.animation.GLScaleAnimation.
package com.autonavi.amap.mapcore.animation;

public class GLScaleAnimation extends GLAnimation {
    private final float fromX;
    private final float toX;
    private final float fromY;
    private final float toY;

    public GLScaleAnimation(float fromX, float toX, float fromY, float toY) {
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
    }
}
