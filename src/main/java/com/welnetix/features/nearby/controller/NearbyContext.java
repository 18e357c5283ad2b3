/*
 * Holds the nearby fragment it was built with and stores nothing else.
 */
package com.welnetix.features.nearby.controller;

import com.welnetix.features.nearby.NearbyFragment;

public class NearbyContext {

    NearbyFragment fragment;

    public NearbyContext(NearbyFragment fragment){
        this.fragment = fragment;
    }
}
