// Stand-in for Google Maps' Marker: a marker kept by a GoogleMap (no map is drawn).
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {

    private final GoogleMap map;
    private final LatLng position;
    private final String title;
    private final String snippet;
    private BitmapDescriptor icon;

    public Marker(GoogleMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        this.icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        map.onMarkersChanged();
    }

    /** The drawable resource of the marker's image, or 0 for the default pin. */
    public int getIconResource() {
        return icon != null ? icon.resourceId : 0;
    }

    public void showInfoWindow() {
        map.setInfoWindowMarker(this);
    }

    public boolean isInfoWindowShown() {
        return map.isInfoWindowShown(this);
    }
}
