// Stand-in for the AMap 3D map SDK com.autonavi.amap.mapcore.DPoint: a projected point in double precision.
package com.autonavi.amap.mapcore;

public class DPoint {
    public double x;
    public double y;

    public DPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
