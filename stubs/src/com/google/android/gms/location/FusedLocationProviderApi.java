// Stand-in for Google Play services' fused location provider: location updates come from the
// platform's LocationManager (GPS and network providers), so that a location given to the
// device reaches the app. They are delivered on the main thread.
package com.google.android.gms.location;

import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.List;

public class FusedLocationProviderApi {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    static List<String> enabledProviders(LocationManager locationManager) {
        List<String> enabled = new ArrayList<>();
        for (String provider : PROVIDERS) {
            if (locationManager.isProviderEnabled(provider)) {
                enabled.add(provider);
            }
        }
        return enabled;
    }

    /**
     * Never null here, unlike the services, which can return null when availability is unknown.
     */
    public LocationAvailability getLocationAvailability(GoogleApiClient client) {
        return new LocationAvailability(!enabledProviders(client.getLocationManager()).isEmpty());
    }

    /**
     * Listens on each GPS and network provider the device has, at the request's interval, until
     * the request's number of updates has been delivered.
     */
    public void requestLocationUpdates(final GoogleApiClient client, final LocationRequest request,
                                       final LocationListener listener) {
        LocationManager locationManager = client.getLocationManager();
        // The request's priority is ignored: each platform provider reports on its own, so GPS and
        // network fixes arrive interleaved rather than fused, and the services' PendingResult is
        // not returned.
        android.location.LocationListener platformListener = new android.location.LocationListener() {
            int delivered;

            @Override
            public void onLocationChanged(Location location) {
                if (delivered >= request.numUpdates) {
                    return;
                }
                delivered++;
                if (delivered == request.numUpdates) {
                    client.removeLocationListener(listener);
                }
                listener.onLocationChanged(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        client.putLocationListener(listener, platformListener);
        List<String> allProviders = locationManager.getAllProviders();
        for (String provider : PROVIDERS) {
            if (allProviders.contains(provider)) {
                locationManager.requestLocationUpdates(provider, request.interval, 0f,
                        platformListener, Looper.getMainLooper());
            }
        }
    }
}
