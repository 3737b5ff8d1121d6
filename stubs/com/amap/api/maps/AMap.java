// Stand-in for the AMap 3D map SDK com.amap.api.maps.AMap. The map itself is a native renderer: here it keeps
// its markers and camera state in memory, applies camera updates and tells its listeners, and shows a marker's
// info window (the adapter's view) inside the MapView.
package com.amap.api.maps;

import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private float minZoomLevel = MIN_ZOOM;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMarkerClickListener onMarkerClickListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private OnCameraChangeListener onCameraChangeListener;
    private View infoWindowView;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        // Gives every marker added since the last clear, wherever it lies, where the SDK returns
        // only the markers inside the visible screen.
        return new ArrayList<>(markers);
    }

    public void clear() {
        for (Marker marker : new ArrayList<>(markers)) {
            marker.hideInfoWindow();
        }
        markers.clear();
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        applyCamera(update);
    }

    public void animateCamera(CameraUpdate update) {
        // Applies the change at once, as moveCamera does, where the SDK animates the camera over
        // time.
        applyCamera(update);
    }

    public void setMinZoomLevel(float zoom) {
        minZoomLevel = Math.max(MIN_ZOOM, Math.min(zoom, MAX_ZOOM));
    }

    /**
     * Does nothing here, where the SDK shows the user's location on the map when enabled.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }

    /**
     * Does nothing here, where the SDK turns the map's text labels on or off.
     */
    public void showMapText(boolean enabled) {
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    /** Used by Marker.showInfoWindow: puts the adapter's view for the marker into the map view. */
    public boolean showInfoWindow(final Marker marker) {
        if (!markers.contains(marker) || infoWindowAdapter == null) {
            return false;
        }
        View view = infoWindowAdapter.getInfoWindow(marker);
        if (view == null) {
            view = infoWindowAdapter.getInfoContents(marker);
        }
        if (view == null) {
            return false;
        }
        for (Marker other : markers) {
            if (other != marker) {
                other.hideInfoWindow();
            }
        }
        removeInfoWindowView();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onInfoWindowClickListener != null) {
                    onInfoWindowClickListener.onInfoWindowClick(marker);
                }
            }
        });
        infoWindowView = view;
        mapView.addView(view);
        return true;
    }

    /** Used by Marker.hideInfoWindow. */
    public void hideInfoWindow(Marker marker) {
        removeInfoWindowView();
    }

    /**
     * A tap on a marker (the renderer reports taps; here a caller does): the click listener is told, and unless
     * it handles the tap, the marker's info window is shown.
     */
    public boolean performMarkerClick(Marker marker) {
        if (!markers.contains(marker)) {
            return false;
        }
        if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) {
            return true;
        }
        marker.showInfoWindow();
        return true;
    }

    private void removeInfoWindowView() {
        if (infoWindowView != null) {
            mapView.removeView(infoWindowView);
            infoWindowView = null;
        }
    }

    private void applyCamera(CameraUpdate update) {
        LatLng target = cameraPosition.target;
        float zoom = cameraPosition.zoom;
        if (update.bounds != null) {
            LatLngBounds b = update.bounds;
            target = new LatLng((b.southwest.latitude + b.northeast.latitude) / 2,
                    (b.southwest.longitude + b.northeast.longitude) / 2);
            zoom = zoomToFit(b, update.padding);
        }
        if (update.target != null) {
            target = update.target;
        }
        if (update.zoom != null) {
            zoom = update.zoom;
        }
        zoom = Math.max(minZoomLevel, Math.min(MAX_ZOOM, zoom));
        cameraPosition = new CameraPosition(target, zoom, cameraPosition.tilt, cameraPosition.bearing);
        // Both callbacks fire at once, with no positions in between, where the SDK reports changes
        // while the camera moves and the finish afterwards.
        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChange(cameraPosition);
            onCameraChangeListener.onCameraChangeFinish(cameraPosition);
        }
    }

    // The largest zoom at which the bounds fit the view (256-px Web Mercator tiles); the current zoom while the
    // view has no size yet.
    private float zoomToFit(LatLngBounds b, int padding) {
        int width = mapView.getWidth() - 2 * padding;
        int height = mapView.getHeight() - 2 * padding;
        if (width <= 0 || height <= 0) {
            return cameraPosition.zoom;
        }
        double lngSpan = Math.max(1e-9, (b.northeast.longitude - b.southwest.longitude) / 360.0);
        double latSpan = Math.max(1e-9, Math.abs(mercatorY(b.northeast.latitude) - mercatorY(b.southwest.latitude)));
        double zoomX = Math.log(width / 256.0 / lngSpan) / Math.log(2);
        double zoomY = Math.log(height / 256.0 / latSpan) / Math.log(2);
        return (float) Math.min(zoomX, zoomY);
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
