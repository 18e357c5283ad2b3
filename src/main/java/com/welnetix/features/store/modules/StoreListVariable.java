/*
 * A store list fragment that adds the startup sequence for the list screen and reports the screen
 * to analytics.
 */
package com.welnetix.features.store.modules;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnetix.utilities.AnalyticsTracker;

/**
 * The Store List Variable class
 */

public class StoreListVariable extends StoreBaseVariable {

    //Lifecycle Methods

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    //General Methods

    protected void loadStores() {
        // The steps run in order: page config and background, list setup, map setup, the data load
        // with false, and finally screen tracking. Each step goes through the shared controller.
        getController().getMapComponents().loadPage(pageName);
        getController().getListViewController().setupRecycler();
        getController().getFilterComponents().setupMap();
        getController().getListDataLoader().load(false);

        trackCurrentScreen();
    }

     /* Tracker Screen Analatics **/

    private void trackCurrentScreen(){
        // Reports the current screen using the context, the host activity and the inherited page
        // type.
        AnalyticsTracker.setCurrentScreen(getContext(), getActivity(), getPageType());
    }
}
