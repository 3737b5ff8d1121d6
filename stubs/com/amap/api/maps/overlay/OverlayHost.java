// Stand-in for the AMap 3D map SDK's internal map delegate as an overlay sees it (decompiled here as
// com.amap.api.maps.overlay.OverlayHost): the map that keeps an overlay's options by id.
package com.amap.api.maps.overlay;

public interface OverlayHost {
    void updateOption(String overlayId, Object options);

    void removeOverlay(String overlayId);
}
