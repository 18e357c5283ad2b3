/*
 * Runs a store search screen that shows nearby stores, recent searches, keyword suggestions and
 * keyword search results, all loaded from network endpoints and shown through one data-bound
 * layout. Google Play location services supply the device position: connecting the client leads to
 * onConnected, which either shows a dialog asking for location or starts tracking, possibly after
 * a location-settings check. The first fix is stored in the latitude and longitude fields and in
 * CMSManager, the nearby list is rebuilt with it, and the client is disconnected. A keyword
 * submitted from the search view or picked from the suggestion list goes to searchStores, whose
 * response hides the nearby and recent sections and shows the result list. Click handlers turn
 * adapter positions back into store ids by indexing the last parsed responses, so those responses
 * must be loaded before a click can resolve.
 */
package com.welnetix.features.search;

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
import com.pttdigital.fitauto.R;
import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.welnetix.base.BaseFragment;
import com.welnetix.binding.StoreSearchBinding;
import com.welnetix.features.booking.adapters.NearbyHeaderAdapter;
import com.welnetix.features.booking.adapters.NearbyListAdapter;
import com.welnetix.features.booking.adapters.SearchableListAdapter;
import com.welnetix.features.booking.adapters.StoreListAdapter;
import com.welnetix.features.booking.location_map.nearby.StoreSelectListener;
import com.welnetix.features.booking.search2.NearbyClickListener;
import com.welnetix.features.booking.search2.OnKeywordSearchListener;
import com.welnetix.features.booking.search2.StoreClickListener;
import com.welnetix.features.store.FitAuto.StoreDetailFitFragment;
import com.welnetix.features.store.StoreMapFragment;
import com.welnetix.features.store.dialog.SearchEnableLocationDialog;
import com.welnetix.global_helper.EntityFieldConfigs;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.navigation.entry.FragmentEntry;
import com.welnetix.utilities.EmptyHelper;
import com.welnetix.utilities.analytics.AnalyticsEvents;
import com.welnetix.utilities.analytics.ScreenNames;
import com.velvedex.parser.GsonProvider;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.nearby.NearbyModel;
import com.torbeza.model.storelocation.StoreListResponseModel;
import de.greenrobot.event.EventBus;
import library.com.core23library.app.ScreenSize;
import library.com.core23library.utilities.AppContext;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment itself is the callback for the Google API client, the location updates, and the
 * nearby, recent, suggestion and store list adapters, so all of these events arrive as methods of
 * this class.
 */
public class SearchIntentFactory extends BaseFragment implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener,
        NearbyClickListener,
        StoreClickListener,
        OnKeywordSearchListener,
        StoreSelectListener {

    /**
     * Adapters
     */
    private NearbyListAdapter recentAdapter;
    /**
     * Rebuilt on every updateNearbyList call from the location list of nearbyModel, given the
     * current coordinates.
     */
    private NearbyHeaderAdapter nearbyAdapter;
    /**
     * Built from the search results in storeResponse; the positions it reports to onStoreItemClick
     * index into that same list.
     */
    private StoreListAdapter storeAdapter;
    /**
     * UI
     *
     **/
    StoreSearchBinding binding;
    /**
     * Created only after the suggestion request succeeds, in setupSuggestions, which also
     * registers the query listener that calls its filter.
     */
    SearchableListAdapter suggestionAdapter;
    /**
     * The inner text field of the search view, looked up in setupSearchView; onKeywordSearch
     * writes the chosen keyword into it.
     */
    TextView searchText;
    private LinearLayoutManager layoutManager;
    /**
     * Store
     *
     **/
    StoreListResponseModel storeResponse;
    /**
     * Suggestion keywords
     */
    List<String> suggestions = new ArrayList<>();
    /**
     * Google location services
     */
    protected GoogleApiClient apiClient;
    /**
     * Set when the fragment becomes visible before its view exists, so that onActivityCreated
     * reconnects the location client later.
     */
    protected boolean needsRefresh = false;
    protected LocationRequest locationRequest;
    /**
     * Kept as strings because they feed URL builders and adapters directly. They stay null until
     * loadNearbyStores turns null into "" or a location fix arrives, and an empty latitude keeps
     * NearbyCallback from building the nearby list.
     */
    protected String latitude, longitude;
    /**
     * The last successful nearby response; onItemSelected and updateNearbyList index into its
     * lists.
     */
    NearbyModel nearbyModel;
    public static int displayMode = 1;
    boolean searchSubmitted = false;
    /**
     * Location request code
     */
    public static int locationRequestCode = 1;

    /**
     * Creates the fragment with an empty argument Bundle.
     */
    public static SearchIntentFactory newInstance() {
        Bundle bundle = new Bundle();
        SearchIntentFactory fragment = new SearchIntentFactory();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across onCreateView calls, for example when the fragment comes back
        // from the back stack, so the layout is inflated and the location client connected only
        // the first time. The steps below run on every call and reapply sizes, layout managers and
        // search view settings to the kept views.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_store, container, false);
            connectGoogleApi();
        }
        /**
         * Calculate width
         */
        ViewGroup.LayoutParams layoutParams = binding.imageStoreFit.getLayoutParams();
        // Sets the image width to 55% of the screen width; on a 1080 px screen this gives 594.0,
        // cast to 594 px.
        double willWidth = (ScreenSize.getScreenWidth(AppContext.getInstance().getContext()) * 0.55);
        layoutParams.width = (int) willWidth;
        binding.imageStoreFit.setLayoutParams(layoutParams);

        // The view argument is passed along but not read; navigation happens only through the
        // EventBus post.
        binding.layoutAbout.setOnClickListener(v -> postSearchEvent(v));

        layoutManager = new LinearLayoutManager(AppContext.getInstance().getContext());
        binding.nearbyList.setLayoutManager(layoutManager);
        binding.searchList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.historyList.setLayoutManager(new LinearLayoutManager(getActivity()));

        setupSearchView();

        AnalyticsEvents.logScreenView(getActivity(), ScreenNames.branchListScreen);
        AnalyticsEvents.logViewBranch();

        return binding.getRoot();
    }

    /**
     * Posts a FragmentEntry carrying a new StoreMapFragment on the default EventBus, so whichever
     * subscriber handles FragmentEntry performs the navigation. Any exception is only printed.
     */
    private static void postSearchEvent(View element) {
        try {
            FragmentEntry fragmentEntry = new FragmentEntry();
            fragmentEntry.setFragment(StoreMapFragment.newInstance());
            EventBus.getDefault().post(fragmentEntry);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onActivityCreated, so this search title replaces the page-type title
        // that onActivityCreated may set.
        getPresenter().getToolbarController().showToolbar(AppContext.getInstance().getContext().getString(R.string.title_search_stor), false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Finishes a reconnect that setUserVisibleHint deferred because no view existed yet.
        if (needsRefresh) {
            connectGoogleApi();
        }
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            refreshLockState();
            getPresenter().getToolbarController().showToolbar(getPageType(), false);
        }
        // Login decides the first visibility of the recent-search section; NearbyCallback may
        // later hide it again when the recent list comes back empty.
        if(CMSManager.getInstance().isLogin(getContext())){
            binding.layoutTitleRecentSearches.setVisibility(View.VISIBLE);
            binding.historyList.setVisibility(View.VISIBLE);
        } else {
            binding.layoutTitleRecentSearches.setVisibility(View.GONE);
            binding.historyList.setVisibility(View.GONE);
        }
        // Runs on every onActivityCreated, usually before any location fix, so the request often
        // goes out with empty coordinates.
        loadNearbyStores();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visible fragment with a view reconnects at once and clears the flag; without a view
        // the reconnect is left to onActivityCreated.
        if (isVisibleToUser) {
            if (getView() != null) {
                connectGoogleApi();
                needsRefresh = false;
            } else {
                needsRefresh = true;
            }
        }
    }

    /**
     * Build and connect the google Api client.
     */
    protected synchronized void connectGoogleApi() {
        // Each call disconnects any previous client before building a new one, so onDestroy needs
        // only the most recent one.
        if (apiClient != null) {
            apiClient.disconnect();
        }
        apiClient = new GoogleApiClient.Builder(getParentActivity())
                .addApi(LocationServices.API)
                .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
                .addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this)
                .build();
        // Connecting is asynchronous: onConnected or onConnectionFailed is called later on this
        // fragment.
        apiClient.connect();
    }

    /**
     * setup search view
     */
    private void setupSearchView() {
        // The suggestion request is asynchronous; the search view listeners are only attached when
        // its response arrives, in setupSuggestions.
        loadSuggestions();
        /**
         * Set Font Query Text
         */
        searchText = (TextView) binding.search.findViewById(com.torbeza.R.id.search_src_text);
        searchText.setHint(AppContext.getInstance().getContext().getString(R.string.value_form_booking_store));
        Typeface myCustomFont = Typeface.createFromAsset(getActivity().getAssets(), getResources().getString(com.torbeza.R.string.font_db_helvethaicax_med));
        searchText.setTypeface(myCustomFont);

    }

    /**
     * load nearby store
     */
    private void loadNearbyStores() {
        // Null coordinates become "" so the URL builder receives strings and the isEmpty check in
        // NearbyCallback cannot hit null.
        if (latitude == null)
            latitude = "";
        if (longitude == null)
            longitude = "";
        showProgress();
        String url = ListManager.getNearbyListUrlFitAuto(getContext(), latitude, longitude);
        NetworkRequests.enqueueRequest(getContext(), new NearbyCallback(), url, false, this.getClass(), 0, "none");
    }

    /**
     * Parses the nearby response and fills the nearby and recent sections. The progress indicator
     * shown by loadNearbyStores is hidden on response, error and failure alike.
     */
    private class NearbyCallback implements RequestListener {
        @Override
        public void onResponse(int webServiceCode, BaseRequest request, String result) {
            nearbyModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(result, NearbyModel.class);
            // error_code is compared as the string "0" here; any other code leaves every list
            // untouched.
            if (nearbyModel.getError_code().equals("0")) {
                binding.searchEmpty.setVisibility(View.GONE);
                // The nearby list is built only when results exist and a location fix is known;
                // otherwise nearbyList keeps whatever adapter it had.
                if (nearbyModel.getResults().getLocationlist().size() > 0 && !latitude.isEmpty()) {
                    updateNearbyList();
                }
                if (nearbyModel.getResults().getRecent_list().size() > 0) {
                    // A new recent adapter is created for each response, given the current
                    // coordinates, and the recent section's visibility follows the list size,
                    // overriding the login-based choice made in onActivityCreated.
                    recentAdapter = new NearbyListAdapter(nearbyModel.getResults().getRecentListSetLatLng(latitude, longitude));
                    recentAdapter.setListener(SearchIntentFactory.this);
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
        public void onError(int webServiceCode, BaseRequest request, Exception wsException) {
            hideProgress();
        }

        @Override
        public void onFailure(BaseRequest request, int webServiceCode, Exception wsException) {
            hideProgress();
        }
    }

    @Override
    public void onKeywordSearch(String keyword) {
        searchSubmitted = true;
        searchStores(keyword);
        binding.listView.setVisibility(View.GONE);
        binding.searchList.setVisibility(View.VISIBLE);
        searchText.setText(keyword);
        binding.search.clearFocus();
    }

    /**
     * Show store detail by select list store
     *
     * @param position
     */
    @Override
    public void onStoreItemClick(int position) {
        // storeResponse is set only by a successful search, so this position always refers to the
        // latest search result list.
        replaceFragment(StoreDetailFitFragment.newInstance(storeResponse.getResults().getShoppening_list().get(position).getId(), latitude, longitude));
    }

    /**
     * Show store detail by select list store
     *
     * @param position
     * @param isSearch
     */
    @Override
    public void onItemSelected(int position, boolean isSearch) {
        // isSearch true means the click came from the recent list; false means the nearby list,
        // and the position is read against that list of nearbyModel.
        if (isSearch) {
            replaceFragment(StoreDetailFitFragment.newInstance(nearbyModel.getResults().getRecent_list().get(position).getId(), latitude, longitude));
        } else {
            replaceFragment(StoreDetailFitFragment.newInstance(nearbyModel.getResults().getLocationlist().get(position).getId(), latitude, longitude));
        }
    }

    /**
     * ************************************************** *
     * Suggestions
     * **************************************************
     */
    public void loadSuggestions() {
        RequestListener listener = new RequestListener() {
            @Override
            public void onError(int webServiceCode, BaseRequest request, Exception wsException) {

            }

            @Override
            public void onResponse(int webServiceCode, BaseRequest request, String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Here error_code is read as an int, unlike the string comparison in the other
                    // callbacks.
                    if (jsonObject.getInt("error_code") == 0) {
                        // The anonymous TypeToken subclass keeps the generic type List<String> so
                        // Gson can build a typed list from the "results" JSON string.
                        Type listType = new TypeToken<List<String>>() {
                        }.getType();
                        // The parsed list goes straight to setupSuggestions; the suggestions field
                        // is not assigned here.
                        List<String> suggestions = GsonProvider.getInstance().getGsonBuilder().create().fromJson(jsonObject.getString("results"), listType);
                        setupSuggestions(suggestions);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(BaseRequest request, int webServiceCode, Exception wsException) {

            }
        };

        String url = ListManager.getSuggestion(AppContext.getInstance().getContext());
        NetworkRequests.enqueueRequest(AppContext.getInstance().getContext(), listener, url, true, this.getClass(), 0, "none");
    }

    /**
     * Search store
     *
     * @param query
     */
    public void searchStores(String query) {
        // The search is logged to analytics before the request is sent, whatever its outcome.
        AnalyticsEvents.logSearchBranch(query);
        RequestListener listener = new RequestListener() {
            @Override
            public void onError(int webServiceCode, BaseRequest request, Exception wsException) {
                // Only onError touches the empty-state helper; onFailure does nothing.
                EmptyHelper.onToggle(false);
            }

            @Override
            public void onResponse(int webServiceCode, BaseRequest request, String result) {
                StoreListResponseModel response = GsonProvider.getInstance().getGsonBuilder().create().fromJson(result, StoreListResponseModel.class);
                // Once parsing succeeds, the nearby and recent sections are hidden whatever the
                // error code is; with a non-"0" code nothing else changes.
                hideResults();
                if (response.getError_code().equals("0")) {
                    // Replaced only on success, so an unsuccessful search keeps the previous
                    // results for onStoreItemClick.
                    storeResponse = response;
                    if (storeResponse.getResults().getShoppening_list().size() > 0) {
                        binding.searchEmpty.setVisibility(View.GONE);
                        storeAdapter = new StoreListAdapter(storeResponse.getResults().getShoppening_list());
                        storeAdapter.setListener(SearchIntentFactory.this);
                        binding.searchList.setAdapter(storeAdapter);
                        binding.layoutSearchList.setVisibility(View.VISIBLE);
                    } else {
                        hideResults();
                        binding.layoutSearchList.setVisibility(View.GONE);
                        binding.searchEmpty.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void onFailure(BaseRequest request, int webServiceCode, Exception wsException) {

            }
        };

        // Builds the keyword search URL from the app layout id resource, the location field
        // config, an empty string, the query and the current coordinates, which are "" when no fix
        // has arrived.
        String url = ListManager.getListUrlKeywordsLocation(AppContext.getInstance().getContext(), AppContext.getInstance().getContext().getResources().getString(R.string.stor_applayout_id), EntityFieldConfigs.locationFields, "", query, latitude, longitude);

        NetworkRequests.enqueueRequest(AppContext.getInstance().getContext(), listener, url, true, this.getClass(), 0, "none");
    }

    /**
     * Clearing the search focus also fires the focus listener from setupSuggestions, which hides
     * the suggestion list.
     */
    private void hideResults() {
        binding.nearbyList.setVisibility(View.GONE);
        binding.layoutTitleNearYou.setVisibility(View.GONE);
        binding.historyList.setVisibility(View.GONE);
        binding.layoutTitleRecentSearches.setVisibility(View.GONE);
        binding.search.clearFocus();
    }

    /**
     * Setup suggestion adapter
     *
     * @param suggestions
     */
    private void setupSuggestions(List<String> suggestions) {
        // A new adapter is made for each suggestion response, with this fragment receiving the
        // chosen keyword through onKeywordSearch.
        suggestionAdapter = new SearchableListAdapter(suggestions);
        suggestionAdapter.setListener(this);
        binding.listView.setAdapter(suggestionAdapter);

        // Expands the search view and then clears its focus so it starts open with the suggestion
        // list hidden.
        binding.search.setActivated(true);
        binding.search.onActionViewExpanded();
        binding.search.setIconified(false);
        binding.search.clearFocus();

        // The suggestion list is visible only while the query field has focus.
        binding.search.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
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
                // Runs the same search as onKeywordSearch; returning false leaves SearchView's own
                // submit handling in place.
                searchSubmitted = true;
                searchStores(query);
                binding.listView.setVisibility(View.GONE);
                binding.layoutSearchList.setVisibility(View.VISIBLE);
                binding.search.clearFocus();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the query restores the nearby and recent sections and reloads the
                // nearby data, whose callback may hide the recent section again if it is empty.
                if (newText.length() == 0) {
                    showResults();
                    loadNearbyStores();
                }
                // The suggestion filter runs on every change, including the empty query.
                suggestionAdapter.getFilter().filter(newText);
                return false;
            }

        });
    }

    /**
     * Shows the nearby and recent sections without checking login or list sizes; the reload
     * started in onQueryTextChange sets the recent section again from its data.
     */
    public void showResults() {
        binding.nearbyList.setVisibility(View.VISIBLE);
        binding.layoutTitleNearYou.setVisibility(View.VISIBLE);
        binding.historyList.setVisibility(View.VISIBLE);
        binding.layoutTitleRecentSearches.setVisibility(View.VISIBLE);
        binding.layoutSearchList.setVisibility(View.GONE);
        binding.searchEmpty.setVisibility(View.GONE);
    }

    /**
     * *********************************************************************************** *
     * Google Location
     * ***********************************************************************************
     */

    /**
     * Check location permission
     *
     * @param savedInstanceState
     */
    @Override
    public void onConnected(Bundle savedInstanceState) {
        // Without fine location permission the dialog is shown instead; its result arrives in
        // onActivityResult.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            showEnableLocationDialog();
        } else
            startLocationTracking();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whatever requestCode it carries, asks for the fine location permission
        // with request code 100.
        if (resultCode == Activity.RESULT_OK) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Tracking starts only for request code 100, a granted first permission and a client that
        // is still connected; after onLocationChanged has disconnected the client, a grant does
        // nothing.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && apiClient != null && apiClient.isConnected()) {
            startLocationTracking();
        }
    }

    /**
     * Start location request
     */
    private void startLocationTracking() {
        // The request must exist before either branch below, since both checkLocationSettings and
        // requestLocationUpdates read the locationRequest field.
        createLocationRequest();
        LocationAvailability locationAvailability = LocationServices.FusedLocationApi.getLocationAvailability(apiClient);
        // When availability is null nothing happens, and no location is requested.
        if (locationAvailability != null) {
            if (locationAvailability.isLocationAvailable()) {
                requestLocationUpdates(locationRequest);
            } else {
                checkLocationSettings();
            }
        }
    }

    /**
     * Show enable location dialog
     */
    private void showEnableLocationDialog() {
        SearchEnableLocationDialog dialog = SearchEnableLocationDialog.newInstance();
        dialog.setTargetFragment(this, locationRequestCode);
        // The dialog is shown under the screenName tag, with this fragment as its target using
        // locationRequestCode.
        dialog.show(getFragmentManager(), screenName);
    }

    /**
     * create request location action
     */
    private void createLocationRequest() {
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Asks for high-accuracy updates every 5000 ms, though onLocationChanged disconnects after
        // the first fix, so only one update is used.
        locationRequest.setInterval(5000L);
    }

    /**
     * check settings location
     */
    private void checkLocationSettings() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        // setAlwaysShow asks the settings check to present its dialog even when it might otherwise
        // be skipped.
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(apiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult locationSettingsResult) {
                final Status status = locationSettingsResult.getStatus();
                // SUCCESS starts updates and RESOLUTION_REQUIRED opens the system resolution
                // dialog through the parent activity with request code 1000; any other status
                // code, and a failed resolution intent, leave tracking off.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        requestLocationUpdates(locationRequest);
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            status.startResolutionForResult(getParentActivity(), 1000);
                        } catch (IntentSender.SendIntentException e) {
                        }
                        break;

                }
            }
        });
    }

    /**
     * request location update parameter{request}
     *
     * @param request
     */
    private void requestLocationUpdates(LocationRequest request) {
        // Updates are delivered to this fragment's onLocationChanged.
        LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, request, this);
    }

    /**
     * update nearby store information
     *
     */
    private void updateNearbyList() {
        // A fix can arrive before the nearby response; then nothing is built here, and
        // NearbyCallback builds the list once the response comes, because latitude is no longer
        // empty by then.
        if (nearbyModel == null) {
            return;
        }
        nearbyAdapter = new NearbyHeaderAdapter(nearbyModel.getResults().getLocationlistMin(latitude, longitude));
        nearbyAdapter.setListener(this);
        binding.nearbyList.setAdapter(nearbyAdapter);

        // The existing recent adapter is updated with the new coordinates instead of being
        // replaced, so the list keeps its adapter.
        if (nearbyModel.getResults().getRecent_list().size() > 0 && recentAdapter != null) {
            recentAdapter.updateLocations(nearbyModel.getResults().getRecentListSetLatLng(latitude, longitude));
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        Toast.makeText(getContext(), "Location Service Suspended , Please Try Again!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Toast.makeText(getContext(), connectionResult.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Coordinates are stored as strings, both in the fields and through CMSManager. The client
        // is then disconnected, so each connection yields one fix, and a later connectGoogleApi
        // call, for example when the fragment becomes visible, fetches a new one.
        latitude = String.valueOf(location.getLatitude());
        longitude = String.valueOf(location.getLongitude());
        CMSManager.getInstance().setLatitude(AppContext.getInstance().getContext(), latitude);
        CMSManager.getInstance().setLongitude(AppContext.getInstance().getContext(), longitude);
        updateNearbyList();
        apiClient.disconnect();
    }

    @Override
    public void onDestroy() {
        // apiClient is created on the first onCreateView, and this disconnects only when it is
        // still connected, because onLocationChanged may already have disconnected it.
        if (apiClient.isConnected()) {
            apiClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onStoreSelected(String id, String name) {

    }


}
