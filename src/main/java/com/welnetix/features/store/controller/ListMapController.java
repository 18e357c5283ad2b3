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

    class ListMapReadyCallback implements com.google.android.gms.maps.e {
        private ListMapReadyCallback() {}

        @Override
        public void a(com.google.android.gms.maps.c googleMap) {
            if (variables.getMap() == null) {
                variables.setMap(googleMap);
            }
            variables.getMap().a(variables.getMarkerClickListener());
            variables.getMap().b().c(true);
            variables.getMap().b().a(true);
        }
    }
}
