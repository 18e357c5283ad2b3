/*
 * Gets the device location through Google Play services and uses it to request the nearby list.
 * buildApiClient connects the client. onConnected checks the fine-location permission, and
 * requestLocation then either starts updates or asks for the location settings to be met. Each
 * location update stores the coordinates as strings and calls loadNearbyList, which queues a
 * request handled by the list loader. The onEvent handlers react to radius and permission events
 * by switching views, restarting updates or showing a permission screen. The client, request and
 * coordinates live in NearbyVariableModule.
 */
package com.welnetix.features.nearby.modules;

import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.welnetix.features.nearby.NearbyRadius;
import com.welnetix.global_helper.EntityFieldConfigs;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.support.PermissionState;
import com.welnetix.support.RequestPermissionFragment;
import com.torbeza.generateUrl.ListManager;

public class NearbyLocationModule extends NearbyVariableModule implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    /**
     * Callbacks come back to this object; connect returns at once, and onConnected or
     * onConnectionFailed is called later.
     */
    protected synchronized void buildApiClient() {
        apiClient = new GoogleApiClient.Builder(getParentActivity())
                .addApi(LocationServices.API)
                .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
                .addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this)
                .build();
        apiClient.connect();
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Without the permission, it asks for it with request code 100 and does not start location
        // here; otherwise it goes straight to requestLocation.
        if (android.support.v4.app.ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            android.support.v4.app.ActivityCompat.requestPermissions(getParentActivity(), new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 100);
        } else {
            requestLocation();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        Toast.makeText(getContext(), "Location Service Suspended , Please Try Again!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLocationChanged(Location location) {
        // The coordinates are stored as strings because they go into the list URL; every update
        // triggers a new list request.
        latitude = String.valueOf(location.getLatitude());
        longitude = String.valueOf(location.getLongitude());
        loadNearbyList();
    }

    public void loadNearbyList(){
        // Sends only when at least one coordinate is non-empty and the views are injected
        // (mListLoading not null); for example, latitude set with longitude empty still passes.
        if (!(TextUtils.isEmpty(longitude) && TextUtils.isEmpty(latitude)) && mListLoading != null) {
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mRelativeNoItem.setVisibility(View.GONE);

            String listUrl = ListManager.getNearbyListUrl(getContext(),getPageConfig().getApplayoutId(),latitude,longitude,EntityFieldConfigs.articleFields);

            // The list loader's response handler receives the result, so components must be
            // assigned before this runs.
            NetworkRequests.enqueueRequest(getContext(), getComponents().getListLoader().getResponseHandler(), listUrl, false,getClass(), 0 ,"none");
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Toast.makeText(getContext(), result.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }

    private void requestLocation() {
        // Runs first so that locationRequest is set for both branches; if availability is null,
        // neither updates nor a settings check start.
        createLocationRequest();
        LocationAvailability locationAvailability = LocationServices.FusedLocationApi.getLocationAvailability(apiClient);
        if (locationAvailability != null) {
            if (locationAvailability.isLocationAvailable()) {
                startLocationUpdates(locationRequest);
            } else {
                checkLocationSettings();
            }
        }
    }

    private void createLocationRequest() {
        locationRequest = LocationRequest.create();
        // high accuracy priority
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    private void checkLocationSettings() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        // Asks for the settings dialog to be shown whenever a change is needed.
        builder.setAlwaysShow(true);

        LocationServices.SettingsApi.checkLocationSettings(apiClient, builder.build()).setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult value) {
                Status status = value.getStatus();
                // Status codes other than the two below start nothing.
                switch (status.getStatusCode()) {
                    // location settings already satisfied
                    case LocationSettingsStatusCodes.SUCCESS:
                        startLocationUpdates(locationRequest);
                        break;
                    // settings can be fixed by the user through a resolution dialog
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // Opens the system dialog with request code 1000; the result goes to
                            // the parent activity, and no updates start from here.
                            status.startResolutionForResult(getParentActivity(), 1000);
                        } catch (IntentSender.SendIntentException e) {
                        }
                        break;
                }
            }
        });
    }

    private void startLocationUpdates(LocationRequest request) {
        // Updates are delivered to onLocationChanged on this object.
        LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, request, this);
    }

    /**
     * Radius 0 restarts location updates and hides the location-service prompt; it shows the
     * spinner if no adapter is attached yet, and the list otherwise. Radius 100 hides every state
     * view, then pops the back stack if it has entries and otherwise shows the prompt. Other
     * values do nothing.
     */
    public void onEvent(NearbyRadius event) {
        if (event.getRadius() == 0) {
            if (getRecyclerView().getAdapter() == null) {
                getComponents().getViewController().showLoading();
            } else {
                getComponents().getViewController().showRetry();
            }
            mLocationService.setVisibility(View.GONE);
            // Reuses the existing locationRequest, so requestLocation must have run earlier.
            startLocationUpdates(locationRequest);

        } else if (event.getRadius() == 100) {
            getComponents().getViewController().hideAll();
            if (getFragmentManager().getBackStackEntryCount() > 0) {
                getFragmentManager().popBackStack();
            } else {
                mLocationService.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * When enabled, any permission screen is removed (popped from the back stack, or removed from
     * the list frame when the stack is empty), the list is shown and location is requested again.
     * When disabled, the state views are hidden and a permission screen built with 100 replaces
     * the list frame content.
     */
    public void onEvent(PermissionState event) {
        if (event.getEnabled() == true) {
            if (getFragmentManager().getBackStackEntryCount() > 0) {
                if (getFragmentManager().findFragmentById(android.support.design.R.id.container) instanceof RequestPermissionFragment)
                    getFragmentManager().popBackStack();
            } else if (getFragmentManager().findFragmentById(com.pttdigital.fitauto.R.id.list_framelayout) instanceof RequestPermissionFragment) {
                // commitAllowingStateLoss lets the removal go through even after the fragment's
                // state has been saved.
                getFragmentManager().beginTransaction().remove(getFragmentManager().findFragmentById(com.pttdigital.fitauto.R.id.list_framelayout)).commitAllowingStateLoss();
            }
            getComponents().getViewController().showRetry();
            requestLocation();

        } else {
            getComponents().getViewController().hideAll();
            RequestPermissionFragment fragment = RequestPermissionFragment.newInstance(100);
            getFragmentManager().beginTransaction().replace(com.pttdigital.fitauto.R.id.list_framelayout, fragment).commitAllowingStateLoss();
        }
    }

}
