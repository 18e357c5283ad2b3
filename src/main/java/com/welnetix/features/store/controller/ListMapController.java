/*
 * Supplies the store list screen's OnMapReadyCallback, which stores the map in the shared
 * variables and turns on the info-window click listener, the map toolbar and the zoom controls.
 * Unlike the detail screen's callback it starts no request. ListDataLoader's parseList refreshes
 * markers only once this map has been set.
 */
package com.welnetix.features.store.controller;

import com.welnetix.features.store.modules.StoreBaseVariable;

public class ListMapController {

    private ListMapReadyCallback callback;
    private StoreBaseVariable variables;

    public ListMapController(StoreBaseVariable variables){
        this.variables = variables;
        callback = new ListMapReadyCallback();
    }
    public ListMapReadyCallback getCallback() {
        return callback;
    }

    class ListMapReadyCallback implements com.google.android.gms.maps.OnMapReadyCallback {
        private ListMapReadyCallback() {}

        @Override
        public void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {
            // A map that is already stored is kept; only the first one is saved.
            if (variables.getMap() == null) {
                variables.setMap(googleMap);
            }
            variables.getMap().setOnInfoWindowClickListener(variables.getMarkerClickListener());
            variables.getMap().getUiSettings().setMapToolbarEnabled(true);
            variables.getMap().getUiSettings().setZoomControlsEnabled(true);
        }
    }
}
