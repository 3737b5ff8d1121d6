// Stand-in for the AMap 3D map SDK com.autonavi.amap.mapcore.interfaces.IMarker. The animation and its listener
// are typed Object: the SDK's marker animation classes are the tree's com.amap.api.maps.model.j1 classes.
package com.autonavi.amap.mapcore.interfaces;

import com.amap.api.maps.model.BitmapDescriptor;
import com.autonavi.amap.mapcore.IPoint;

import java.util.ArrayList;

public interface IMarker extends IOverlayImage {
    void setPeriod(int period);

    int getPeriod();

    void setIcons(ArrayList<BitmapDescriptor> icons);

    ArrayList<BitmapDescriptor> getIcons();

    void setIcon(BitmapDescriptor icon);

    void set2Top();

    void setFlat(boolean flat);

    boolean isFlat();

    void setPerspective(boolean perspective);

    boolean isPerspective();

    void setTitle(String title);

    String getTitle();

    void setSnippet(String snippet);

    String getSnippet();

    void setDraggable(boolean draggable);

    boolean isDraggable();

    boolean isRemoved();

    void showInfoWindow();

    void hideInfoWindow();

    boolean isInfoWindowShown();

    void setAnchor(float anchorU, float anchorV);

    float getAnchorU();

    float getAnchorV();

    void setGeoPoint(IPoint point);

    IPoint getGeoPoint();

    IMarkerAction getIMarkerAction();

    void setPositionByPixels(int x, int y);

    void setBelowMaskLayer(boolean below);

    void setAnimation(Object animation);

    boolean startAnimation();

    void setAnimationListener(Object listener);
}
