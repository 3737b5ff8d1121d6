// Stand-in for the AMap 3D map SDK com.autonavi.amap.mapcore.interfaces.IOverlayImage: an overlay drawn at a point.
package com.autonavi.amap.mapcore.interfaces;

import com.amap.api.maps.model.LatLng;

public interface IOverlayImage extends IOverlay {
    void setPosition(LatLng position);

    LatLng getPosition();

    void setRotateAngle(float angle);

    float getRotateAngle();

    void setObject(Object object);

    Object getObject();
}
