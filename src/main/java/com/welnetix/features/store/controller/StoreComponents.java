/*
 * Builds the store list screen's helpers around one StoreBaseVariable, so they all share its
 * state, and exposes each through a getter. The MapController is reached through
 * getFilterComponents and the DirectionsHelper through getMapComponents. ListActionHandler and
 * ListDataLoader call getFilterComponents().updateMarkers() and
 * getListViewController().updateList() through variables.getController().
 */
package com.welnetix.features.store.controller;

import com.welnetix.features.store.modules.StoreBaseVariable;

public class StoreComponents {
    private StoreBaseVariable variables = null;
    private DirectionsHelper mapComponents = null;
    private MapController filterComponents = null;
    private ListActionHandler listActionHandler = null;
    private ListViewController listViewController = null;
    private ListDataLoader listDataLoader = null;
    private ListMapController listMapController = null;

    /**
     * Each helper is created once here, so every caller of a getter shares the same instance.
     */
    public StoreComponents(StoreBaseVariable variables) {
        this.variables = variables;

        mapComponents = new DirectionsHelper(this.variables);
        filterComponents = new MapController(this.variables);
        listActionHandler = new ListActionHandler(this.variables);
        listViewController = new ListViewController(this.variables);
        listDataLoader = new ListDataLoader(this.variables);
        listMapController = new ListMapController(this.variables);
    }

    public DirectionsHelper getMapComponents() {
        return mapComponents;
    }

    public MapController getFilterComponents() {
        return filterComponents;
    }

    public ListActionHandler getListActionHandler() {
        return listActionHandler;
    }

    public ListViewController getListViewController() {
        return listViewController;
    }

    public ListDataLoader getListDataLoader() {
        return listDataLoader;
    }

    public ListMapController getListMapController() {
        return listMapController;
    }
}
