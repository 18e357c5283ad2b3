/*
 * Creates a map fragment inside the detail screen's map frame and registers DetailMapController's
 * callback, which runs once the map is ready.
 */
package com.welnetix.features.store.controller;

import com.pttdigital.fitauto.R;
import com.welnetix.features.store.modules.StoreDetailBaseVariable;

public class DetailMapInitializer {

    private StoreDetailBaseVariable variables;

    public DetailMapInitializer(StoreDetailBaseVariable variables){
        this.variables = variables;
    }
    public void initMap() {
        // The new fragment is stored in the shared variables so that other code uses the same
        // instance.
        variables.setMapFragment(new com.google.android.gms.maps.SupportMapFragment());
        variables.getChildFragmentManager().beginTransaction()
                .replace(R.id.frame_map, variables.getMapFragment()).commit();
        variables.getMapFragment().getMapAsync(variables.getController().getMapController().getCallback());
    }
}
