/*
 * A detail screen fragment that adds the step which sets up the map and fills the screen for the
 * current store id.
 */
package com.welnetix.features.store.modules;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The Store Detail Variable class
 */

public class StoreDetailVariable extends StoreDetailBaseVariable {

    //Lifecycle Methods

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    //General Methods

    protected void loadDetail() {
        // Map setup runs before data is applied for storeId. storeId is passed as it stands, or
        // null if it was never assigned.
        getController().getMapInitializer().initMap();
        getController().getActionController().applyData(storeId);

        imageMap.setOnClickListener(StoreDetailVariable::onImageMapClick);
    }

    private static void onImageMapClick (View view) {

    }

}
