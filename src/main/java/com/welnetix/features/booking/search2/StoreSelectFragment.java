/*
 * Runs the booking branch-picker screen: it lists nearby and recent locations, runs keyword store
 * searches with a suggestion list, and hands the chosen store to a LocationSelectListener.
 * onCreateView inflates the binding and requests suggestions. onActivityCreated requests the
 * nearby list and may start a GoogleApiClient. Once that client connects and fine-location
 * permission is held, the first location fix fills latitude and longitude, stores them in
 * CMSManager, redraws the nearby list and disconnects the client. Those coordinates are shared by
 * the nearby, search and dialog requests. Tapping any row opens LocationSearchDialog with this
 * fragment as listener, and onStoreSelected pops the back stack and forwards the chosen id and
 * name to bookingCallback.
 */
package com.welnetix.features.booking.search2;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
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
import com.google.gson.reflect.TypeToken;
import com.welnetix.binding.SearchListBinding;
import com.welnetix.features.booking.BookingActivity;
import com.welnetix.features.booking.LocationSelectListener;
import com.welnetix.features.booking.adapters.NearbyHeaderAdapter;
import com.welnetix.features.booking.adapters.NearbyListAdapter;
import com.welnetix.features.booking.adapters.SearchableListAdapter;
import com.welnetix.features.booking.adapters.StoreListAdapter;
import com.welnetix.features.booking.location_map.LocationMapFragment;
import com.welnetix.features.booking.location_map.nearby.StoreSelectListener;
import com.welnetix.features.booking.location_search.LocationSearchDialog;
import com.welnetix.base.BaseFragment;
import com.welnetix.features.store.dialog.SearchEnableLocationDialog;
import com.welnetix.global_helper.EntityFieldConfigs;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.navigation.entry.FragmentEntry;
import com.welnetix.utilities.EmptyHelper;
import com.welnetix.utilities.analytics.AnalyticsEvents;
import com.welnetix.utilities.analytics.ScreenNames;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.nearby.NearbyModel;
import com.torbeza.model.storelocation.StoreListResponseModel;
import com.velvedex.parser.GsonProvider;
import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;
import library.com.core23library.utilities.AppContext;

public class StoreSelectFragment extends BaseFragment
        implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener,
        NearbyClickListener,
        StoreClickListener,
        OnKeywordSearchListener,
        StoreSelectListener {

    /**
     * Target request code given to every LocationSearchDialog this fragment opens; it is static,
     * so all instances share it.
     */
    public static int storeRequestCode = 1;
    /**
     * Target request code given to SearchEnableLocationDialog when location permission is missing.
     */
    public static int locationRequestCode = 1;

    /**
     * Set through setBookingCallback. onStoreSelected calls it without a null check, and the map
     * action passes it on, so it must be set before a store can be chosen.
     */
    private LocationSelectListener bookingCallback;
    /**
     * Replaced on each buildGoogleApiClient call; disconnected after the first location fix and in
     * onDestroy.
     */
    protected GoogleApiClient apiClient;

    /**
     * Held as strings and sent in request URLs as they are; loadNearby turns null into "", and an
     * empty value means no fix yet.
     */
    protected String latitude;
    protected String longitude;
    protected LocationRequest locationRequest;
    private LinearLayoutManager layoutManager;
    /**
     * True when the fragment became visible before its view existed; onActivityCreated then builds
     * the client it could not build earlier.
     */
    protected boolean pendingLoad = false;
    boolean keywordSearched = false;
    SearchableListAdapter suggestionAdapter;
    StoreListAdapter storeAdapter;
    /**
     * Latest keyword search response; onStoreItemClick indexes its shoppening list by adapter
     * position, so a search must have returned first.
     */
    StoreListResponseModel storeListResponse;

    SearchListBinding binding;
    TextView searchText;
    /**
     * Latest nearby response, or null before the first one; showNearbyLocations does nothing while
     * it is null.
     */
    NearbyModel nearbyModel;
    /**
     * Exists only after a nearby response with a non-empty recent list; showNearbyLocations
     * refreshes it only when present.
     */
    private NearbyListAdapter recentAdapter;

    private NearbyHeaderAdapter locationAdapter;


    public StoreSelectFragment() {
    }

    /**
     * Puts the page id into the arguments bundle under "page_id".
     */
    public static StoreSelectFragment newInstance(String pageId) {
        Bundle args = new Bundle();
        args.putString("page_id", pageId);
        StoreSelectFragment fragment = new StoreSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setBookingCallback(LocationSelectListener bookingCallback) {
        this.bookingCallback = bookingCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is kept across view recreation, for example on return from the back stack,
        // so the layout is inflated only once. The layout managers and search view are set up
        // again on every call, and initSearchView sends a new suggestions request each time.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, com.pttdigital.fitauto.R.layout.fragment_search_location,
                    container, false);
        }
        layoutManager = new LinearLayoutManager(AppContext.getInstance().getContext());
        binding.nearbyList.setLayoutManager(layoutManager);
        binding.historyList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.searchList.setLayoutManager(new LinearLayoutManager(getActivity()));
        initSearchView();
        return binding.getRoot();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AnalyticsEvents.logScreenView(getActivity(), ScreenNames.bookingBranchListScreen);
        AnalyticsEvents.logBookingBranchView();
        // A visibility hint arrived before the view existed, so the deferred client build happens
        // here.
        if (pendingLoad) {
            buildGoogleApiClient();
        }

        // With back stack entries present the toolbar is refreshed and the client is built. If
        // pendingLoad also built one, buildGoogleApiClient disconnects the earlier client, so only
        // one stays active.
        int stackCount = getFragmentManager().getBackStackEntryCount();
        if (stackCount > 0) {
            refreshLockState();
            getPresenter().getToolbarController().showToolbar(pageId, false);
            buildGoogleApiClient();
        }
        ((BookingActivity) getActivity()).updateToolbar();

        // Recent searches are shown only to logged-in users here, but NearbyResponseCallback sets
        // these same views again from the response.
        if (CMSManager.getInstance().isLogin(getContext())) {
            binding.layoutTitleRecentSearches.setVisibility(View.VISIBLE);
            binding.historyList.setVisibility(View.VISIBLE);
        } else {
            binding.layoutTitleRecentSearches.setVisibility(View.GONE);
            binding.historyList.setVisibility(View.GONE);
        }

        // This runs before any location fix, so the first nearby request usually carries empty
        // coordinates.
        loadNearby();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the change to visible matters: connect now if the view exists, otherwise leave it
        // to onActivityCreated through pendingLoad.
        if (isVisibleToUser) {
            if (getView() != null) {
                buildGoogleApiClient();
                pendingLoad = false;
            } else {
                pendingLoad = true;
            }
        }
    }

    /**
     * Synchronized, and it disconnects any previous client first, because several lifecycle paths
     * call it and only the newest client should deliver callbacks.
     */
    protected synchronized void buildGoogleApiClient() {
        if (apiClient != null) {
            apiClient.disconnect();
        }
        apiClient = new GoogleApiClient.Builder(getParentActivity())
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        // connect is asynchronous; onConnected or onConnectionFailed is called later.
        apiClient.connect();
    }

    private void initSearchView() {
        loadSuggestions();
        // Looks up the SearchView's inner text field by the library id so that its hint and
        // typeface can be set.
        searchText = (TextView) binding.search.findViewById(com.torbeza.R.id.search_src_text);
        searchText.setHint(AppContext.getInstance().getContext()
                .getString(com.pttdigital.fitauto.R.string.value_form_booking_store));
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(),
                getResources().getString(com.torbeza.R.string.font_db_helvethaicax_med));
        searchText.setTypeface(font);
    }

    private void loadNearby() {
        // Null coordinates become "" so the URL builder always gets strings. An empty latitude
        // also lets onLocationChanged accept the next fix.
        if (latitude == null) latitude = "";
        if (longitude == null) longitude = "";
        // Matched by hideProgress in every callback path of NearbyResponseCallback.
        showProgress();
        // Uses whatever coordinates are current. It is called at creation and again each time the
        // query text is cleared.
        String url = ListManager.getNearbyListUrlFitAuto(getContext(), latitude, longitude);
        NetworkRequests.enqueueRequest(getContext(), new NearbyResponseCallback(), url, false,
                getClass(), 0, "none");
    }

    /**
     * Runs the same steps as the query-submit handler: search, hide the suggestion list, show the
     * results area, then drop focus. It also copies the keyword into the field so the chosen text
     * is visible.
     */
    @Override
    public void onKeywordSearch(String keyword) {
        keywordSearched = true;
        searchKeyword(keyword);
        binding.listView.setVisibility(View.GONE);
        binding.layoutSearchList.setVisibility(View.VISIBLE);
        searchText.setText(keyword);
        binding.search.clearFocus();
    }

    @Override
    public void onStoreItemClick(int position) {
        LocationSearchDialog locationSearchDialog
                = LocationSearchDialog.newInstance(storeListResponse.getResults().getShoppening_list().get(position).getId(), latitude, longitude);
        locationSearchDialog.setListener(this);
        locationSearchDialog.setTargetFragment(this, storeRequestCode);
        locationSearchDialog.show(getFragmentManager(), screenName);
    }

    @Override
    public void onStoreSelected(String locationId, String name) {
        getActivity().getSupportFragmentManager().popBackStack();
        bookingCallback.onLocationSelected(locationId, name);
    }

    @Override
    public void onItemSelected(int position, boolean isRecent) {
        //to location dialog
        if (isRecent) {
            LocationSearchDialog locationSearchDialog =
                    LocationSearchDialog.newInstance(nearbyModel.getResults().getRecent_list().get(position).getId(), latitude, longitude);
            locationSearchDialog.setListener(this);
            locationSearchDialog.setTargetFragment(this, storeRequestCode);
            locationSearchDialog.show(getFragmentManager(), screenName);
        } else {
            LocationSearchDialog locationSearchDialog =
                    LocationSearchDialog.newInstance(nearbyModel.getResults().getLocationlist().get(position).getId(), latitude, longitude);
            locationSearchDialog.setListener(this);
            locationSearchDialog.setTargetFragment(this, storeRequestCode);
            locationSearchDialog.show(getFragmentManager(), screenName);
        }
    }

    /**
     * The query listeners are installed only in setupSuggestions, so while this request has not
     * succeeded, typing and submitting in the search field do nothing here.
     */
    public void loadSuggestions() {
        RequestListener requestListener = new RequestListener() {
            @Override
            public void onResponse(int requestCode, BaseRequest baseRequest,
                                   String rawString) {
                try {
                    JSONObject jsonObject = new JSONObject(rawString);
                    // Only error_code 0 leads to setup; any other code, and the error and failure
                    // callbacks, leave the screen without suggestions.
                    int errorCode = jsonObject.getInt("error_code");
                    if (errorCode == 0) {
                        Type type = new TypeToken<List<String>>() {
                        }.getType();
                        // org.json's getString returns the results array as JSON text, which Gson
                        // then parses into a list of strings.
                        List<String> suggestions = GsonProvider.getInstance().getGsonBuilder().create().fromJson(jsonObject.getString("results"), type);
                        setupSuggestions(suggestions);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int requestCode, BaseRequest baseRequest,
                                Exception volleyError) {

            }

            @Override
            public void onFailure(BaseRequest baseRequest, int requestCode, Exception volleyError) {

            }
        };

        final String suggestionUrl = ListManager.getSuggestion(AppContext.getInstance().getContext());
        NetworkRequests.enqueueRequest(AppContext.getInstance().getContext(), requestListener, suggestionUrl, true,
                getClass(), 0, "none");
    }

    /**
     * Logs the search to analytics, then asks for stores that match the keyword near the current
     * coordinates. On a response it swaps the nearby sections for the result list or for the empty
     * message.
     */
    public void searchKeyword(final String keyword) {
        AnalyticsEvents.logSearchBookingBranch(keyword);
        RequestListener requestListener = new RequestListener() {
            @Override
            public void onResponse(int requestCode, BaseRequest baseRequest,
                                   String response) {
                // The response replaces storeListResponse before the views change, so later row
                // taps index the new list.
                storeListResponse = GsonProvider.getInstance().getGsonBuilder()
                        .create()
                        .fromJson(response, StoreListResponseModel.class);
                hideNearbySections();
                // error_code is compared as the string "0"; any other value shows the empty
                // message, and a missing error_code throws.
                if (storeListResponse.getError_code().equals("0")) {
                    // An empty result list shows the empty message instead of the list and its
                    // title.
                    if (storeListResponse.getResults().getShoppening_list().size() > 0) {
                        binding.searchEmpty.setVisibility(View.GONE);
                        storeAdapter = new StoreListAdapter(storeListResponse.getResults().getShoppening_list());
                        storeAdapter.setListener(StoreSelectFragment.this);
                        binding.searchList.setAdapter(storeAdapter);
                        binding.searchList.setVisibility(View.VISIBLE);
                        binding.layoutTitleSearch.setVisibility(View.VISIBLE);
                    } else {
                        hideNearbySections();
                        binding.searchList.setVisibility(View.GONE);
                        binding.layoutTitleSearch.setVisibility(View.GONE);
                        binding.searchEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    hideNearbySections();
                    binding.searchList.setVisibility(View.GONE);
                    binding.layoutTitleSearch.setVisibility(View.GONE);
                    binding.searchEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int requestCode, BaseRequest baseRequest, Exception volleyError) {
                // Only onError updates the screen; onFailure leaves it unchanged.
                EmptyHelper.onToggle(false);
                hideNearbySections();
                binding.searchList.setVisibility(View.GONE);
                binding.layoutTitleSearch.setVisibility(View.GONE);
                binding.searchEmpty.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(BaseRequest baseRequest, int requestCode, Exception volleyError) {

            }
        };

        // The URL combines the store layout id string resource, the location field config, the
        // keyword and the current coordinates, which may be empty.
        String url = ListManager.getListUrlKeywordsLocation(
                AppContext.getInstance().getContext(),
                AppContext.getInstance().getContext().getResources().getString(com.pttdigital.fitauto.R.string.stor_applayout_id),
                EntityFieldConfigs.locationFields, "", keyword, latitude, longitude);

        NetworkRequests.enqueueRequest(AppContext.getInstance().getContext(), requestListener, url, true,
                getClass(), 0, "none");

    }

    /**
     * Also clears focus on the search view, and the focus listener then hides the suggestion list.
     */
    private void hideNearbySections() {
        binding.nearbyList.setVisibility(View.GONE);
        binding.layoutTitleNearYou.setVisibility(View.GONE);
        binding.historyList.setVisibility(View.GONE);
        binding.layoutTitleRecentSearches.setVisibility(View.GONE);
        binding.search.clearFocus();
    }

    /**
     * Runs once for each successful suggestions response, replacing the adapter and both query
     * listeners. The view is expanded and then unfocused, so the field shows as open while the
     * suggestion list stays hidden until the user taps it.
     */
    private void setupSuggestions(List<String> suggestions) {
        suggestionAdapter = new SearchableListAdapter(suggestions);
        suggestionAdapter.setListener(this);
        binding.listView.setAdapter(suggestionAdapter);
        binding.search.setActivated(true);
        binding.search.onActionViewExpanded();
        binding.search.setIconified(false);
        binding.search.clearFocus();
        binding.search.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The suggestion list is visible only while the query field has focus.
                if (hasFocus) {
                    binding.listView.setVisibility(View.VISIBLE);
                } else {
                    binding.listView.setVisibility(View.GONE);
                }
            }
        });

        binding.search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                keywordSearched = true;
                searchKeyword(query);
                binding.listView.setVisibility(View.GONE);
                binding.layoutSearchList.setVisibility(View.VISIBLE);
                binding.search.clearFocus();
                // Returning false lets SearchView go on with its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String searchKeyword) {
                // Clearing the text restores the nearby sections and fetches them again, so a fix
                // gained since creation is now used.
                if (searchKeyword.length() == 0) {
                    showNearbySections();
                    loadNearby();
                }
                // The filter runs on every change, including the empty string.
                suggestionAdapter.getFilter().filter(searchKeyword);
                return false;
            }
        });
    }

    /**
     * Sets the recent-search views visible whether or not the user is logged in, and hides the
     * search list, its title, the results area and the empty message.
     */
    public void showNearbySections() {
        binding.nearbyList.setVisibility(View.VISIBLE);
        binding.layoutTitleNearYou.setVisibility(View.VISIBLE);
        binding.historyList.setVisibility(View.VISIBLE);
        binding.layoutTitleRecentSearches.setVisibility(View.VISIBLE);
        binding.searchList.setVisibility(View.GONE);
        binding.layoutTitleSearch.setVisibility(View.GONE);
        binding.layoutSearchList.setVisibility(View.GONE);
        binding.searchEmpty.setVisibility(View.GONE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(com.pttdigital.fitauto.R.menu.menu_booking, menu);
        // The map action's click is wired only when the item has an action view.
        MenuItem menuItem = menu.findItem(com.pttdigital.fitauto.R.id.toolbar_booking_location_map);
        menuItem.setVisible(true);
        View view = menuItem.getActionView();
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        FragmentEntry fragmentEntry = new FragmentEntry();
                        LocationMapFragment selectStoreFragment = LocationMapFragment.newInstance();
                        // The map screen gets the same bookingCallback, so a store picked on the
                        // map reaches the same listener.
                        selectStoreFragment.setCallback(bookingCallback);
                        fragmentEntry.setFragment(selectStoreFragment);
                        // Navigation is done by whichever subscriber handles FragmentEntry on the
                        // default EventBus; any exception is only logged.
                        EventBus.getDefault().post(fragmentEntry);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whatever its request code, leads to a fine-location permission request
        // with code 100. It is made on the parent activity, so the permission result goes to that
        // activity.
        if (resultCode == Activity.RESULT_OK) {
            ActivityCompat.requestPermissions(getParentActivity(),
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
        }
    }

    /**
     * Without fine-location permission the enable-location dialog is shown; with it, availability
     * is checked and updates may begin.
     */
    @Override
    public void onConnected(Bundle bundle) {
        // Location
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            showEnableLocationDialog();
        } else {
            checkLocationAvailability();
        }
    }

    private void showEnableLocationDialog() {
        SearchEnableLocationDialog searchEnableLocationDialog = SearchEnableLocationDialog.newInstance();
        searchEnableLocationDialog.setTargetFragment(this, locationRequestCode);
        searchEnableLocationDialog.show(getFragmentManager(), screenName);
    }

    private void checkLocationAvailability() {
        // Must run first, because both branches below read the locationRequest field.
        createLocationRequest();
        LocationAvailability locationAvailability =
                LocationServices.FusedLocationApi
                        .getLocationAvailability(apiClient);
        // A null availability result ends the flow, and no updates are requested.
        if (locationAvailability != null) {
            if (locationAvailability.isLocationAvailable()) {
                requestLocationUpdates(locationRequest);
            } else {
                checkLocationSettings();
            }
        }
    }

    private void createLocationRequest() {
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // High accuracy, with updates asked for every 5 * 1000 = 5000 ms.
        locationRequest.setInterval(5 * 1000);
    }

    // Asks the user to turn on location settings when they are not satisfied
    private void checkLocationSettings() {
        LocationSettingsRequest.Builder builder =
                new LocationSettingsRequest.Builder()
                        .addLocationRequest(locationRequest);
        // Shows the settings dialog without its "never" option.
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(apiClient,
                        builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult locationSettingsResult) {
                Status status = locationSettingsResult.getStatus();
                // Only SUCCESS and RESOLUTION_REQUIRED are handled; any other status code requests
                // no updates.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        requestLocationUpdates(locationRequest);
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // The resolution is started on the parent activity with code 1000, so
                            // its result arrives at that activity; a SendIntentException is
                            // ignored.
                            status.startResolutionForResult(getParentActivity(), 1000);
                        } catch (IntentSender.SendIntentException e) {
                        }
                        break;
                }
            }
        });
    }

    private void requestLocationUpdates(LocationRequest locationRequest) {
        // Fixes arrive at onLocationChanged on this fragment until the client is disconnected.
        LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
    }


    private void showNearbyLocations() {
        // Both the nearby response and the first fix call this method, so the list appears once
        // both exist, in either order.
        if (nearbyModel == null) return;
        locationAdapter = new NearbyHeaderAdapter(
                nearbyModel.getResults().getLocationlistMin(latitude, longitude));
        locationAdapter.setListener(this);
        binding.nearbyList.setAdapter(locationAdapter);
        // The recent list is refreshed with the new coordinates only if its adapter was already
        // built and the list is non-empty.
        if (recentAdapter != null && nearbyModel.getResults().getRecent_list().size() > 0) {
            recentAdapter.updateLocations(nearbyModel.getResults().getRecentListSetLatLng(latitude, longitude));
        }
    }


    @Override
    public void onConnectionSuspended(int i) {
        Toast.makeText(getContext(), "Location Service Suspended , Please Try Again!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Toast.makeText(getContext(), connectionResult.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Only the first fix is used, while latitude is still null or empty. For example, a fix at
        // 13.75, 100.5 sets latitude to "13.75", so later fixes skip this block. The coordinates
        // are saved to CMSManager, the nearby list is redrawn and the client is disconnected,
        // which stops updates.
        if (latitude == null || latitude.isEmpty()) {
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
            CMSManager.getInstance().setLatitude(AppContext.getInstance().getContext(), latitude);
            CMSManager.getInstance().setLongitude(AppContext.getInstance().getContext(), longitude);
            showNearbyLocations();
            apiClient.disconnect();
        }
    }

    @Override
    public void onDestroy() {
        // The client may already be disconnected by onLocationChanged, so it is disconnected only
        // if still connected.
        if (apiClient != null && apiClient.isConnected()) {
            apiClient.disconnect();
        }
        super.onDestroy();
    }

    /**
     * Handles the nearby list request. Every path calls hideProgress to match showProgress in
     * loadNearby.
     */
    private class NearbyResponseCallback implements RequestListener {
        @Override
        public void onResponse(int requestCode, BaseRequest baseRequest, String response) {
            // nearbyModel is replaced on every response, even when error_code is not "0", so later
            // row taps read the latest data.
            nearbyModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, NearbyModel.class);
            if (nearbyModel.getError_code().equals("0")) {
                binding.searchEmpty.setVisibility(View.GONE);
                // Nearby rows are shown only once coordinates are known; otherwise
                // onLocationChanged shows them after the first fix.
                if (nearbyModel.getResults().getLocationlist().size() > 0 && !latitude.isEmpty()) {
                    showNearbyLocations();
                }

                // The recent list does not wait for coordinates; with none known, it is built with
                // empty latitude and longitude.
                if (nearbyModel.getResults().getRecent_list().size() > 0) {
                    recentAdapter = new NearbyListAdapter(
                            nearbyModel.getResults().getRecentListSetLatLng(latitude, longitude));
                    recentAdapter.setListener(StoreSelectFragment.this);
                    binding.historyList.setAdapter(recentAdapter);
                    binding.historyList.setVisibility(View.VISIBLE);
                    binding.layoutTitleRecentSearches.setVisibility(View.VISIBLE);
                } else {
                    binding.historyList.setVisibility(View.GONE);
                    binding.layoutTitleRecentSearches.setVisibility(View.GONE);
                }
            }

            hideProgress();
        }

        @Override
        public void onError(int requestCode, BaseRequest baseRequest, Exception volleyError) {
            // Both error paths end the progress shown by loadNearby and leave the lists as they
            // were.
            hideProgress();
        }

        @Override
        public void onFailure(BaseRequest baseRequest, int requestCode, Exception volleyError) {
            hideProgress();
        }
    }
}
