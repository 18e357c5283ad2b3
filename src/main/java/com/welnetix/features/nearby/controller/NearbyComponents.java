/*
 * Builds the nearby fragment's helpers from one fragment: a context holder, a list loader that
 * handles network responses, and a view controller that switches visible states. The fragment
 * reaches the last two through the getters.
 */
package com.welnetix.features.nearby.controller;

import com.welnetix.features.nearby.NearbyFragment;

public class NearbyComponents {

    NearbyListLoader listLoader;
    NearbyViewController viewController;
    NearbyContext wrapper;

    public NearbyComponents(NearbyFragment fragment) {
        wrapper = new NearbyContext(fragment);

        listLoader = new NearbyListLoader(fragment);
        viewController = new NearbyViewController(fragment);
    }

    public NearbyListLoader getListLoader() {
        return listLoader;
    }

    public NearbyViewController getViewController() {
        return viewController;
    }
}
