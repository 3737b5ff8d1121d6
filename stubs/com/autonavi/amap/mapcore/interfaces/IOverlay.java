// Stand-in for the AMap 3D map SDK com.autonavi.amap.mapcore.interfaces.IOverlay: the native side of an overlay.
package com.autonavi.amap.mapcore.interfaces;

public interface IOverlay {
    void remove();

    String getId();

    void setZIndex(float zIndex);

    float getZIndex();

    void setVisible(boolean visible);

    boolean isVisible();

    boolean equalsRemote(IOverlay other);

    int hashCodeRemote();

    void destroy(boolean removeFromMap);
}
