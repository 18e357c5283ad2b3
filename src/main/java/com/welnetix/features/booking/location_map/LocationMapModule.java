/*
 * Finds the device's position with the Play services fused location provider and loads a nearby
 * list for those coordinates. buildApiClient connects a GoogleApiClient; onConnected then either
 * asks for fine-location permission or starts updates. startLocationUpdates subscribes at high
 * accuracy when location is available, and otherwise runs a settings check that may show a
 * resolution dialog. Each fix stores latitude and longitude as strings and enqueues a request for
 * the list URL built from them. Two onEvent handlers react to radius and permission-state objects:
 * they switch the loading and retry views, the permission fragment and the location-service view,
 * and restart updates.
 */
package com.welnetix.features.booking.location_map;

import android.Manifest;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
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
import com.welnetix.features.nearby.NearbyRadius;
import com.welnetix.features.nearby.modules.NearbyVariableModule;
import com.welnetix.global_helper.EntityFieldConfigs;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.support.PermissionState;
import com.welnetix.support.RequestPermissionFragment;
import com.torbeza.generateUrl.ListManager;
import library.com.core23library.utilities.AppContext;

public class LocationMapModule extends NearbyVariableModule implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    /**
     * Class passed to the network request in place of this module's runtime class when it is
     * non-null.
     */
    private Class targetClass;

    protected synchronized void buildApiClient() {
        apiClient = new GoogleApiClient.Builder(getParentActivity())
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        // connect is asynchronous, so the result arrives later through onConnected or
        // onConnectionFailed rather than on return.
        apiClient.connect();
    }

    @Override
    public void onConnected(Bundle bundle) {
        int lastPermissionCheck = ActivityCompat.checkSelfPermission(AppContext.getInstance().getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        // Without the permission, no updates start here; request code 100 matches the one given to
        // RequestPermissionFragment below.
        if (lastPermissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getParentActivity(),
                    new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION
                    }, 100);
        } else {
            startLocationUpdates();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        Toast.makeText(getContext(), "Location Service Suspended , Please Try Again!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Coordinates are kept as strings because loadNearbyList checks them with
        // TextUtils.isEmpty and passes them straight into the URL builder.
        latitude = String.valueOf(location.getLatitude());
        longitude = String.valueOf(location.getLongitude());
        // Every fix triggers a fresh request, so a stream of updates enqueues one list request per
        // location.
        loadNearbyList();
    }

    public void loadNearbyList() {
        // The request goes ahead when at least one of the two coordinates is non-empty, and only
        // while mListLoading is set.
        if (!TextUtils.isEmpty(longitude) || !TextUtils.isEmpty(latitude)) {
            if (mListLoading != null) {
                // The list is shown and the empty-state view hidden before the request, so the
                // response lands in a visible list.
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                mRelativeNoItem.setVisibility(View.GONE);
                String url = ListManager.getNearbyListUrl(getContext(), getPageConfig().getApplayoutId(), latitude, longitude, EntityFieldConfigs.articleFields);
                if (targetClass != null) {
                    NetworkRequests.enqueueRequest(getContext(), getComponents().getListLoader().getResponseHandler(), url, false, targetClass, 0, "none");
                } else {
                    NetworkRequests.enqueueRequest(getContext(), getComponents().getListLoader().getResponseHandler(), url, false, this.getClass(), 0, "none");
                }
            }
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Toast.makeText(getContext(), connectionResult.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }

    public void startLocationUpdates() {
        createLocationRequest();
        // A null availability result ends the method without requesting updates or checking
        // settings.
        LocationAvailability locationAvailability = LocationServices.FusedLocationApi.getLocationAvailability(apiClient);
        if (locationAvailability != null) {
            if (locationAvailability.isLocationAvailable()) {
                // Updates are delivered to onLocationChanged because this object is registered as
                // the listener.
                requestLocationUpdates(locationRequest);
            } else {
                checkLocationSettings();
            }
        }
    }

    private void createLocationRequest() {
        // Must run before checkLocationSettings or requestLocationUpdates, since both read the
        // locationRequest field it sets.
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    private void checkLocationSettings() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        // setAlwaysShow asks Play services to show the enable-location dialog even if the user
        // turned it down before.
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> locationSettingsResultPendingResult = LocationServices.SettingsApi.checkLocationSettings(apiClient, builder.build());
        locationSettingsResultPendingResult.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult locationSettingsResult) {
                final Status status = locationSettingsResult.getStatus();
                // Status codes other than these two, such as settings that cannot be changed, are
                // ignored.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // Opens the system dialog on the parent activity, whose result comes
                            // back with request code 1000.
                            status.startResolutionForResult(getParentActivity(), 1000);
                        } catch (IntentSender.SendIntentException e) {
                            // the settings dialog could not be shown; nothing else to do
                        }
                        break;
                    case LocationSettingsStatusCodes.SUCCESS:
                        requestLocationUpdates(locationRequest);
                        break;
                }
            }
        });
    }

    public void requestLocationUpdates(LocationRequest locationRequest) {
        LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
    }

    public void onEvent(NearbyRadius nearbyRadius) {
        // Only radius values 0 and 100 are handled; any other value does nothing.
        if (nearbyRadius.getRadius() == 0) {
            if (getRecyclerView().getAdapter() == null) {
                getComponents().getViewController().showLoading();
            } else {
                getComponents().getViewController().showRetry();
            }
            mLocationService.setVisibility(View.GONE);
            // Reuses the locationRequest built by the last startLocationUpdates call, which in
            // turn drives a new list load.
            requestLocationUpdates(locationRequest);
        } else if (nearbyRadius.getRadius() == 100) {
            getComponents().getViewController().hideAll();
            // Pops one back-stack entry if there is one; only when the stack is empty is the
            // location-service view shown.
            if (getFragmentManager().getBackStackEntryCount() > 0) {
                getFragmentManager().popBackStack();
            } else {
                mLocationService.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onEvent(PermissionState permissionState) {
        if (permissionState.getEnabled()) {
            // With a back stack, the permission fragment is looked up in the design-library
            // container and popped. Otherwise it sits in list_framelayout and is removed directly.
            if (getFragmentManager().getBackStackEntryCount() > 0) {
                if (getFragmentManager().findFragmentById(android.support.design.R.id.container) instanceof RequestPermissionFragment) {
                    getFragmentManager().popBackStack();
                }
            } else {
                if (getFragmentManager().findFragmentById(com.pttdigital.fitauto.R.id.list_framelayout) instanceof RequestPermissionFragment) {
                    getFragmentManager().beginTransaction().remove(getFragmentManager().findFragmentById(com.pttdigital.fitauto.R.id.list_framelayout)).commit();
                }
            }
            getComponents().getViewController().showRetry();
            startLocationUpdates();
        } else {
            getComponents().getViewController().hideAll();
            // Replaces the list frame with a permission prompt that uses request code 100, the
            // same code onConnected uses.
            RequestPermissionFragment requestPermissionFragment = RequestPermissionFragment.newInstance(100);
            getFragmentManager().beginTransaction().replace(com.pttdigital.fitauto.R.id.list_framelayout, requestPermissionFragment).commit();
        }
    }
}
