// Stand-in for the Baidu Map SDK com.baidu.mapapi.map.MarkerOptions.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    private Bundle extraInfo;

    /**
     * Checks for null but keeps no position, unlike the SDK, which stores it.
     */
    public MarkerOptions position(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("BDMapSDKException: marker's position can not be null");
        }
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions extraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    @Override
    Overlay getOverlay() {
        Marker marker = new Marker();
        marker.extraInfo = extraInfo;
        return marker;
    }
}
