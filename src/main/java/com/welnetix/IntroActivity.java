/*
 * Tries to get one high-accuracy location fix through Google Play services, then hands off to
 * LoadConfigActivity and finishes. onCreate reads the launch extras and prepares the request, then
 * builds a GoogleApiClient. Its asynchronous onConnected callback checks the fine-location
 * permission, then location availability or settings, and finally requests updates.
 * onLocationChanged saves the coordinates in CMSManager. Permission and settings-dialog outcomes
 * come back into the same chain through onRequestPermissionsResult and onActivityResult. Most
 * declined or failing branches call openLoadConfig, which forwards the notification flag and uri,
 * so the next screen opens with or without a location.
 */
package com.welnetix;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.welnetix.configuration.LoadConfigActivity;
import com.torbeza.CMSManager;

public class IntroActivity extends AppCompatActivity implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    /**
     * Both values are read from the launching intent and passed unchanged to LoadConfigActivity.
     * uri becomes null if extras exist but carry no "uri" key.
     */
    private boolean fromNotification = false;
    private String uri = "";

    private GoogleApiClient googleApiClient;
    /**
     * Configured once in onCreate before the client connects, so it is ready whenever
     * startLocationUpdates runs.
     */
    LocationRequest locationRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras must be read first, because the no-Play-services branch below calls
        // openLoadConfig at once and forwards them.
        readIntentExtras();
        createLocationRequest();
        // Without Play services the location step is skipped entirely and the next screen opens
        // immediately.
        if (isGooglePlayServicesAvailable()) {
            buildGoogleApiClient();
        } else {
            openLoadConfig();
        }
    }

    private void readIntentExtras() {
        if (getIntent().getExtras() != null) {
            fromNotification = getIntent().getBooleanExtra("from_notification_message", false);
            uri = getIntent().getStringExtra("uri");
        }
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS. For a user-resolvable error it also shows
     * the Play services error dialog with request code 200, but it still returns false.
     */
    private boolean isGooglePlayServicesAvailable() {
        int PLAY_SERVICES_RESOLUTION_REQUEST = 200;

        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(this, result,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            }

            return false;
        }

        return true;
    }

    /**
     * High accuracy, a 1000 ms interval and a 500 ms fastest interval, limited to one update, so
     * onLocationChanged is expected once per request.
     */
    protected void createLocationRequest() {
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(1000L);
        locationRequest.setFastestInterval(500L);
        locationRequest.setNumUpdates(1);
    }

    /**
     * connect() returns at once and the result arrives later through onConnected or
     * onConnectionFailed. onActivityResult calls this again after the settings dialog succeeds,
     * which replaces the client with a new one and runs the chain again from onConnected.
     */
    protected synchronized void buildGoogleApiClient() {

        //Building the GoogleApi client
        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
                .addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this)
                .addApi(LocationServices.API)
                .build();
        googleApiClient.connect();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onConnected(Bundle bundle) {
        // Request code 100 is the one onRequestPermissionsResult matches. If the permission is
        // already held, the flow goes straight to the settings check.
        if (ActivityCompat.checkSelfPermission(getApplicationContext(), ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{ACCESS_FINE_LOCATION}, 100);
        } else
            checkLocationSettings();
    }

    private void checkLocationSettings() {
        // Checked again because this is also reached from onRequestPermissionsResult, and the
        // fused location calls below need the permission.
        if (ActivityCompat.checkSelfPermission(getApplicationContext(), ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            openLoadConfig();
            return;
        }
        PendingResult<LocationSettingsResult> result;
        // A null availability is handled like an unavailable location, so the settings check runs.
        LocationAvailability availability = LocationServices.FusedLocationApi.getLocationAvailability(googleApiClient);
        if (availability != null && availability.isLocationAvailable()) {
            startLocationUpdates();
        } else {
            // This local request shadows the field and uses default values. It only describes what
            // the settings check should verify; startLocationUpdates still uses the configured
            // field.
            LocationRequest locationRequest = LocationRequest.create();
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest);
            builder.setAlwaysShow(true);

            result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());

            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(LocationSettingsResult locationSettingsResult) {
                    final Status status = locationSettingsResult.getStatus();
                    // SUCCESS means the settings already allow location, so updates start.
                    // RESOLUTION_REQUIRED opens the system dialog, whose answer comes back through
                    // onActivityResult. Any other code skips location and opens the next screen.
                    switch (status.getStatusCode()) {
                        case LocationSettingsStatusCodes.SUCCESS:
                            startLocationUpdates();
                            break;
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                // Request code 1000 is not checked in onActivityResult, which
                                // looks only at the result code.
                                status.startResolutionForResult(IntroActivity.this, 1000);
                            } catch (IntentSender.SendIntentException e) {
                                // the settings dialog could not be shown; nothing else to do
                            }
                            break;
                        default:
                            openLoadConfig();
                            break;
                    }
                }
            });

        }
    }

    /**
     * Branches on resultCode alone. RESULT_OK rebuilds and reconnects the client, so onConnected
     * re-runs the permission and settings checks. RESULT_CANCELED skips location, and any other
     * code leaves the activity as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, final int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                buildGoogleApiClient();
                break;
            case Activity.RESULT_CANCELED:
                openLoadConfig();
                break;
            default:
                break;
        }
    }

    /**
     * The permission can change between the settings check and this call, so it is tested again
     * before the fused API is used.
     */
    private void startLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(getApplicationContext(), ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            openLoadConfig();
            return;
        }
        // Passes this activity as the listener, so the single fix arrives in onLocationChanged.
        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
    }

    @Override
    public void onLocationChanged(Location location) {

        // Coordinates are stored as Double.toString text; for example, a latitude of 13.75 is
        // saved as "13.75".
        CMSManager.getInstance().setLatitude(getApplicationContext(), Double.toString(location.getLatitude()));
        CMSManager.getInstance().setLongitude(getApplicationContext(), Double.toString(location.getLongitude()));

        // The hand-off happens on the first fix, because the request was limited to one update.
        openLoadConfig();
    }


    private void openLoadConfig() {
        Intent intent = new Intent(getApplicationContext(),
                LoadConfigActivity.class);
        // Uses the same extra keys as readIntentExtras, so the next screen receives the launch
        // data unchanged.
        intent.putExtra("from_notification_message", fromNotification);


        intent.putExtra("uri", uri);
        startActivity(intent);

        // finish() removes this screen, so back navigation from LoadConfigActivity does not return
        // here.
        finish();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 100:
                // An empty grantResults array, which the system delivers when the request is
                // interrupted, is handled as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkLocationSettings();

                } else {
                    openLoadConfig();
                }

                break;


        }
    }


}
