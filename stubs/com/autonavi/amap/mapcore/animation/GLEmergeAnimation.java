// Stand-in for the AMap 3D map SDK com.autonavi.amap.mapcore.animation.GLEmergeAnimation (a marker rising from a point).
package com.autonavi.amap.mapcore.animation;

import com.amap.api.maps.model.LatLng;

public class GLEmergeAnimation extends GLAnimation {
    private final LatLng startPoint;

    public GLEmergeAnimation(LatLng startPoint) {
        this.startPoint = startPoint;
    }
}
