// Stand-in for Google Maps' GoogleMap. No map is drawn: the markers, the camera position, the
// my-location layer and the listeners are kept, and camera moves finish at once. Its
// SupportMapFragment lists the markers, and a tap on one acts as a tap on the marker: the
// marker click listener, else the default (camera to the marker, its info window shown); a tap
// on a marker whose info window is shown is a tap on the info window.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2.0f;
    private boolean myLocationEnabled;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private Marker infoWindowMarker;
    Runnable markersChanged;

    /**
     * A marker without a position is accepted here, while the Maps library rejects such options
     * with IllegalArgumentException.
     */
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        onMarkersChanged();
        return marker;
    }

    public void clear() {
        markers.clear();
        infoWindowMarker = null;
        onMarkersChanged();
    }

    List<Marker> getMarkers() {
        return markers;
    }

    /** Called by a Marker whose look or info window changed. */
    public void onMarkersChanged() {
        if (markersChanged != null) {
            markersChanged.run();
        }
    }

    /** Only one info window is shown at a time. */
    public void setInfoWindowMarker(Marker marker) {
        infoWindowMarker = marker;
        onMarkersChanged();
    }

    public boolean isInfoWindowShown(Marker marker) {
        return marker == infoWindowMarker;
    }

    void tapMarker(Marker marker) {
        if (marker == infoWindowMarker) {
            if (infoWindowClickListener != null) {
                infoWindowClickListener.onInfoWindowClick(marker);
            }
            return;
        }
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) {
            return;
        }
        moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        marker.showInfoWindow();
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            zoom = update.zoom;
        }
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /**
     * The callback is called with no null check, though the Maps library accepts null; onCancel
     * never comes, since the move has already finished.
     */
    public void animateCamera(CameraUpdate update, int durationMs, final CancelableCallback callback) {
        moveCamera(update);
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFinish();
            }
        });
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Only stored: there is no permission check, while the Maps library throws SecurityException
     * without a location permission, and no dot or button is shown.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    /** The stand-in map has nothing to load: the callback comes on the main thread at once. */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapLoaded();
            }
        });
    }
}
