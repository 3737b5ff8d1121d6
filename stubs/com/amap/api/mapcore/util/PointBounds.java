// Stand-in for the AMap 3D map SDK's internal bounds of projected points (com.amap.api.mapcore.util), as the
// heat-map quad tree uses it: closed on every side.
package com.amap.api.mapcore.util;

import com.autonavi.amap.mapcore.DPoint;

public class PointBounds {
    public final double minX;
    public final double maxX;
    public final double minY;
    public final double maxY;
    public final double midX;
    public final double midY;

    public PointBounds(double minX, double maxX, double minY, double maxY) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
        this.midX = (minX + maxX) / 2;
        this.midY = (minY + maxY) / 2;
    }

    public boolean contains(double x, double y) {
        return minX <= x && x <= maxX && minY <= y && y <= maxY;
    }

    public boolean containsPoint(DPoint point) {
        return contains(point.x, point.y);
    }

    public boolean containsBounds(PointBounds other) {
        return other.minX >= minX && other.maxX <= maxX && other.minY >= minY && other.maxY <= maxY;
    }

    public boolean intersects(PointBounds other) {
        return other.minX <= maxX && minX <= other.maxX && other.minY <= maxY && minY <= other.maxY;
    }
}
