// Stand-in for the AMap 3D map SDK com.autonavi.amap.mapcore.interfaces.IArc.
package com.autonavi.amap.mapcore.interfaces;

public interface IArc extends IOverlay {
    void setStrokeWidth(float width);

    float getStrokeWidth();

    void setStrokeColor(int color);

    int getStrokeColor();
}
