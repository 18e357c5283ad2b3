/*
 * Carries a single radius integer, set once at construction.
 */
package com.welnetix.features.nearby;

public class NearbyRadius {
    private int radius;

    public NearbyRadius(int radius) {
        this.radius = radius;
    }

    public int getRadius() {
        return radius;
    }
}
