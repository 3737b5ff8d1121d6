// Stand-in for the AMap 3D map SDK's internal coordinate converter (com.amap.api.mapcore.util): projects a
// LatLng to Web Mercator world coordinates in the unit square (x east from -180 degrees, y south from the top).
package com.amap.api.mapcore.util;

import com.amap.api.maps.model.LatLng;
import com.autonavi.amap.mapcore.DPoint;

public final class CoordinateConverter {
    private CoordinateConverter() {
    }

    public static DPoint latLngToPoint(LatLng latLng) {
        double x = latLng.longitude / 360.0 + 0.5;
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        double y = 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
        return new DPoint(x, y);
    }
}
