// Stand-in for the AMap 3D map SDK com.autonavi.amap.mapcore.animation.GLRotateAnimation.
package com.autonavi.amap.mapcore.animation;

public class GLRotateAnimation extends GLAnimation {
    public GLRotateAnimation(float fromDegrees, float toDegrees, float pivotX, float pivotY, float pivotZ) {
    }
}
