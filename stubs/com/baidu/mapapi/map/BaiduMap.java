// Stand-in for the Baidu Map SDK com.baidu.mapapi.map.BaiduMap. The map is a native renderer: here it keeps its
// overlays and map status in memory.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus mapStatus = new MapStatus(new LatLng(39.914935, 116.403119), 12f);

    BaiduMap() {
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions option : options) {
            Overlay overlay = option.getOverlay();
            overlays.add(overlay);
            added.add(overlay);
        }
        return added;
    }

    /** A status without a target keeps the current one. */
    public void animateMapStatus(MapStatusUpdate update) {
        LatLng target = update.status.target != null ? update.status.target : mapStatus.target;
        mapStatus = new MapStatus(target, update.status.zoom);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }
}
