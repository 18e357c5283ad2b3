/*
 * Supplies the detail screen's OnMapReadyCallback. The callback configures the map, sizes the map
 * frame from the screen width and then starts the detail request, so DetailDataLoader has a map to
 * place its marker on.
 */
package com.welnetix.features.store.controller;

import android.widget.LinearLayout;

import com.welnetix.features.store.modules.StoreDetailBaseVariable;

import library.com.core23library.app.ScreenSize;

public class DetailMapController {

    private DetailMapReadyCallback callback;
    private StoreDetailBaseVariable variables;

    public DetailMapController(StoreDetailBaseVariable variables){
        this.variables = variables;
        callback = new DetailMapReadyCallback();
    }

    public DetailMapReadyCallback getCallback() {
        return callback;
    }

    class DetailMapReadyCallback implements com.google.android.gms.maps.OnMapReadyCallback {
        private DetailMapReadyCallback() {}

        @Override
        public void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {
            // A map that is already stored is kept; a later ready callback does not replace it.
            if (variables.getMap() == null) {
                variables.setMap(googleMap);
            }
            variables.getMap().setOnInfoWindowClickListener(variables.getMarkerClickListener());
            variables.getMap().getUiSettings().setMapToolbarEnabled(true);
            variables.getMap().getUiSettings().setZoomControlsEnabled(true);
            double w = ScreenSize.screenWidth;
            // Map frame height is a fixed share of the screen size
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) variables.getFrameMap().getLayoutParams();
            // With a screen width of 1080 px the frame height becomes (int) 410.4, which is 410
            // px.
            params.height = (int)(w * 0.38);
            variables.getFrameMap().setLayoutParams(params);
            variables.getController().getDataLoader().loadDetail();
        }
    }
}
