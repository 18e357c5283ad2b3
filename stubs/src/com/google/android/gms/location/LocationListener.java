// Stand-in for Google Play services' fused LocationListener: receives the locations that
// FusedLocationProviderApi.requestLocationUpdates asked for.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
