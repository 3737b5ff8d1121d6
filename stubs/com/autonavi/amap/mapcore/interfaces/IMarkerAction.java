// Stand-in for the AMap 3D map SDK com.autonavi.amap.mapcore.interfaces.IMarkerAction.
package com.autonavi.amap.mapcore.interfaces;

import com.amap.api.maps.model.MarkerOptions;

public interface IMarkerAction {
    float getAlpha();

    void setAlpha(float alpha);

    int getDisplayLevel();

    void setDisplayLevel(int level);

    MarkerOptions getOptions();

    void setMarkerOptions(MarkerOptions options);

    boolean isClickable();

    void setClickable(boolean clickable);

    boolean isInfoWindowAutoOverturn();

    void setAutoOverturnInfoWindow(boolean autoOverturn);

    boolean isInfoWindowEnable();

    void setInfoWindowEnable(boolean enable);

    void setFixingPointEnable(boolean enable);

    void setRotateAngleNotUpdate(float angle);
}
