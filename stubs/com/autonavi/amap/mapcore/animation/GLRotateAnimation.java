// Stand-in for the AMap 3D map SDK com.autonavi.amap.mapcore.animation.GLRotateAnimation.
package com.autonavi.amap.mapcore.animation;

public class GLRotateAnimation extends GLAnimation {
    private final float fromDegrees;
    private final float toDegrees;
    private final float pivotX;
    private final float pivotY;
    private final float pivotZ;

    public GLRotateAnimation(float fromDegrees, float toDegrees, float pivotX, float pivotY, float pivotZ) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.pivotZ = pivotZ;
    }
}
