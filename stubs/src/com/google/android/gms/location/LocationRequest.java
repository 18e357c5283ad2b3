// Stand-in for Google Play services' LocationRequest: how often and how many locations a caller
// wants. FusedLocationProviderApi hands it on to the platform's LocationManager.
package com.google.android.gms.location;

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    int priority = 102;
    long interval = 3600000L;
    int numUpdates = Integer.MAX_VALUE;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        this.interval = millis;
        return this;
    }

    /**
     * Caps how fast updates may come. The platform's LocationManager has no such cap: its minimum
     * time between updates is the interval, which the callers here never set below the cap.
     */
    public LocationRequest setFastestInterval(long millis) {
        return this;
    }

    /**
     * No check here, while the services reject a count of zero or less with
     * IllegalArgumentException.
     */
    public LocationRequest setNumUpdates(int numUpdates) {
        this.numUpdates = numUpdates;
        return this;
    }
}
