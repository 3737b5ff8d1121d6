// Stand-in for the AMap 3D map SDK com.autonavi.amap.mapcore.animation.GLEmergeAnimation (a marker rising from a point).
package com.autonavi.amap.mapcore.animation;

import com.amap.api.maps.model.LatLng;

public class GLEmergeAnimation extends GLAnimation {
    public GLEmergeAnimation(LatLng startPoint) {
    }
}
