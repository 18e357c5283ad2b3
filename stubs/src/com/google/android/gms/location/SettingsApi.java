// Stand-in for Google Play services' location settings check: the settings are met when the
// GPS provider is on for a high-accuracy request, and a GPS or network provider for the others;
// otherwise the status can be resolved by the user in the system's location settings.
package com.google.android.gms.location;

import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.List;

public class SettingsApi {

    public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client,
                                                                       LocationSettingsRequest request) {
        List<String> enabled = FusedLocationProviderApi.enabledProviders(client.getLocationManager());
        // Only the GPS and network providers are read, and SETTINGS_CHANGE_UNAVAILABLE is never
        // given, though the services can answer it.
        boolean met = !enabled.isEmpty();
        for (LocationRequest locationRequest : request.requests) {
            if (locationRequest.priority == LocationRequest.PRIORITY_HIGH_ACCURACY
                    && !enabled.contains(LocationManager.GPS_PROVIDER)) {
                met = false;
            }
        }
        Status status;
        if (!met) {
            status = new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED,
                    new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } else {
            status = new Status(LocationSettingsStatusCodes.SUCCESS, null);
        }
        return new PendingResult<>(new LocationSettingsResult(status));
    }
}
