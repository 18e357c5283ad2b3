/*
 * Places store pins on the shared GoogleMap and centres the camera on the selected store. setupMap
 * swaps a fresh SupportMapFragment into the frame_map container and requests the map
 * asynchronously with a callback held by another controller. updateMarkers uses getMap() directly,
 * so it needs the map to have been set. Each refresh wipes both the map and the position-to-Marker
 * table, then rebuilds pins from the store list.
 */
package com.welnetix.features.store.controller;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.pttdigital.fitauto.R;
import com.welnetix.features.store.modules.StoreBaseVariable;
import com.welnetix.utilities.LanguageHelper;

/**
 * The Map Controller class
 */

public class MapController {

    //Variable Initializers

    private StoreBaseVariable variables;

    public MapController(StoreBaseVariable variables) {
        this.variables = variables;
    }

    public void setupMap() {
        variables.setMapFragment(new SupportMapFragment());
        variables.getChildFragmentManager().beginTransaction().replace(R.id.frame_map, variables.getMapFragment()).commit();
        variables.getMapFragment().getMapAsync(variables.getController().getListMapController().getCallback());
    }

    public void updateMarkers() {
        // Pins and lookup table are cleared together so the table never points at a removed
        // Marker.
        variables.getMap().clear();
        variables.getMarkers().clear();
        for (int i = 0; i < variables.getStores().size(); i++) {
            // Stores with a null latitude or longitude are skipped. addMarker still receives the
            // original index, so pin colour and camera stay aligned with selectedIndex.
            if (variables.getStores().get(i).getLat() != null && variables.getStores().get(i).getLng() != null)
                addMarker(i);
        }
    }

    private void addMarker(int i) {

        // Both coordinates come as strings; a store whose value is not a number gets no marker.
        LatLng latLng;
        try {
            latLng = new LatLng(Double.parseDouble(variables.getStores().get(i).getLat()), Double.parseDouble(variables.getStores().get(i).getLng()));
        } catch (NumberFormatException e) {
            return;
        }
        // Example: with selectedIndex 2 and five stores, only store 2 gets the blue pin and the
        // camera move. If store 2 lacks valid coordinates, no pin is blue and the camera stays
        // put.
        int markerResId = R.drawable.pin_red;
        if (i == variables.getSelectedIndex()) {
            markerResId = R.drawable.pin_blue;
        }

        createMarker(latLng, markerResId, i);

        if (i == variables.getSelectedIndex()) {
            moveCamera(latLng);
        }
    }

    private void createMarker(LatLng latLng, int markerResId, int index) {
        Marker m = variables.getMap().addMarker(new MarkerOptions().position(latLng).title(LanguageHelper.getLocalizedModelText(variables.getStores().get(index).getName())).icon(BitmapDescriptorFactory.fromResource(markerResId)));
        // Keyed by position, so two stores at identical coordinates share one entry and the table
        // keeps only the later Marker.
        variables.getMarkers().put(latLng, m);
    }

    private void moveCamera(final LatLng latLng) {
        // Zooms to level 13 over 800 ms. The info window opens only when the animation finishes,
        // and a cancelled animation leaves it closed.
        variables.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13), 800, new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                variables.getMarkers().get(latLng).showInfoWindow();
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
