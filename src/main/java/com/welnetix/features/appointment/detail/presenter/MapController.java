/*
 * Supplies the callback that sets up the branch map. prepareMapCallback stores the detail in a
 * field, and the callback reads it when Google Maps delivers the map. A later prepareMapCallback
 * call therefore changes the detail that any still-pending callback sees.
 */
package com.welnetix.features.appointment.detail.presenter;

import android.text.TextUtils;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.welnetix.features.appointment.detail.model.AppointmentDetailResponse;
import com.welnetix.features.appointment.detail.module.AppointmentDetailModuleVariable;

public class MapController {

    private AppointmentDetailModuleVariable variable;
    private AppointmentDetailResponse detail;
    private MapReadyCallback mapCallback;

    public MapController(AppointmentDetailModuleVariable variable) {
        this.variable = variable;
    }

    public MapReadyCallback prepareMapCallback(AppointmentDetailResponse detail) {
        this.detail = detail;
        this.mapCallback = new MapReadyCallback();
        return mapCallback;
    }


    class MapReadyCallback implements OnMapReadyCallback {
        @Override
        public void onMapReady(GoogleMap googleMap) {
            // Only the first map delivered is stored. Later callbacks add markers to their own
            // map, but the listener and UI settings go to the stored one.
            if (variable.getGoogleMap() == null) {
                variable.setGoogleMap(googleMap);
            }
            // Marker and camera are only set when the branch has coordinates
            if (!TextUtils.isEmpty(detail.data.location.lat) && !TextUtils.isEmpty(detail.data.location.lng)) {
                // The coordinate strings are parsed as degrees, and non-numeric text throws
                // NumberFormatException.
                LatLng branchLatLng = new LatLng(Double.parseDouble(detail.data.location.lat),
                        Double.parseDouble(detail.data.location.lng));
                googleMap.addMarker(new MarkerOptions().position(branchLatLng).title(detail.data.location.name));

                variable.getGoogleMap().setOnInfoWindowClickListener(variable.getMapClickListener());

                variable.getGoogleMap().getUiSettings().setMapToolbarEnabled(true);
                variable.getGoogleMap().getUiSettings().setZoomControlsEnabled(true);

                googleMap.moveCamera(CameraUpdateFactory.newLatLng(branchLatLng));
                // moveCamera centers on the branch at once, then the zoom to level 15 is animated.
                googleMap.animateCamera(CameraUpdateFactory.zoomTo(15));

            }
        }
    }
}
