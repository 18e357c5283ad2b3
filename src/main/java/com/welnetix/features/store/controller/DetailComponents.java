/*
 * Builds one of each store detail controller around the same StoreDetailBaseVariable and exposes
 * them through getters, so all of them read and write the same screen state. Some controllers
 * reach their peers through variables.getController() rather than through this object.
 */
package com.welnetix.features.store.controller;

import com.welnetix.features.store.modules.StoreDetailBaseVariable;

public class DetailComponents {

    private StoreDetailBaseVariable variables = null;

    private DetailActionController actionController = null;
    private DetailMapInitializer mapInitializer = null;
    private DetailMapController mapController = null;
    private DetailDataLoader dataLoader = null;

    /**
     * The construction order carries no dependency, since each constructor only stores the shared
     * variables or creates its own callback.
     */
    public DetailComponents(StoreDetailBaseVariable variables) {
        this.variables = variables;
        actionController = new DetailActionController(variables);
        mapInitializer = new DetailMapInitializer(variables);
        mapController = new DetailMapController(variables);
        dataLoader = new DetailDataLoader(variables);
    }

    public DetailActionController getActionController() {
        return actionController;
    }

    public DetailMapInitializer getMapInitializer() {
        return mapInitializer;
    }

    public DetailMapController getMapController() {
        return mapController;
    }

    public DetailDataLoader getDataLoader() {
        return dataLoader;
    }
}
