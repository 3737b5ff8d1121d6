// Stand-in for the AMap 3D map SDK com.autonavi.amap.mapcore.animation.GLTranslateAnimation (a move to a point).
package com.autonavi.amap.mapcore.animation;

import com.amap.api.maps.model.LatLng;

public class GLTranslateAnimation extends GLAnimation {
    public GLTranslateAnimation(LatLng target) {
    }
}
