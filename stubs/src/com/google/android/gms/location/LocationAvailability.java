// Stand-in for Google Play services' LocationAvailability: whether the device can give a
// location now (a GPS or network location provider is on).
package com.google.android.gms.location;

public class LocationAvailability {

    private final boolean available;

    LocationAvailability(boolean available) {
        this.available = available;
    }

    public boolean isLocationAvailable() {
        return available;
    }
}
