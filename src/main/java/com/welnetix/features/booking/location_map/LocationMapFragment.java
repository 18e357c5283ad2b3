/*
 * Shows a map of stores that the user narrows through three cascading filters (region, province,
 * area) and opens a sheet for the store behind a tapped marker. A filter tap fetches dropdown
 * data, or reuses the cached region list, and shows a dialog that targets this fragment with a
 * request code. onActivityResult stores the chosen id, resets the lower levels to "all" and turns
 * the lower filters on or off. It then calls loadStores with the flag of the level now in force; a
 * successful response rebuilds storeMap and the markers through showStores. Separately, the Google
 * API client connection starts fused location updates when permission allows, and each update
 * recenters the camera. Picking a store in the sheet pops two back-stack entries and reports the
 * store through the callback given to setCallback.
 */
package com.welnetix.features.booking.location_map;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.pttdigital.fitauto.R;
import com.welnetix.binding.RegionSelectBinding;
import com.welnetix.features.booking.BookingActivity;
import com.welnetix.features.booking.LocationSelectListener;
import com.welnetix.features.booking.location_map.dialog.LocationMapDialog;
import com.welnetix.features.booking.location_map.nearby.NearbyStoreSheet;
import com.welnetix.features.booking.location_map.nearby.StoreSelectListener;
import com.welnetix.global_helper.EntityFieldConfigs;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.utilities.analytics.AnalyticsEvents;
import com.welnetix.utilities.analytics.ScreenNames;
import com.welnetix.utilities.EmptyHelper;
import com.velvedex.parser.GsonProvider;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.location_dropdown.LocationDropdownModel;
import com.torbeza.model.storelocation.StoreListModel;
import com.torbeza.model.storelocation.StoreListResponseModel;
import library.com.core23library.utilities.AppContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Map of stores, filtered by region, province and area.
 */
public class LocationMapFragment extends LocationMapModule implements
        GoogleApiClient.ConnectionCallbacks,
        LocationListener,
        GoogleMap.OnMapLoadedCallback,
        OnMapReadyCallback, StoreSelectListener {
    /**
     * Request codes handed to the dropdown dialog through setTargetFragment, so onActivityResult
     * can tell which level returned; the click listener and the loaders pass the same values.
     */
    public static int regionRequestCode = 1;
    public static int provinceRequestCode = 2;
    public static int areaRequestCode = 3;
    public static int mapRequestCode = 4;
    /**
     * Kept across view recreation: onCreateView inflates only while this is null, so a later
     * onCreateView returns the same root with the texts set earlier.
     */
    RegionSelectBinding binding;
    protected GoogleApiClient googleApiClient;
    /**
     * Display names of the current selections; regionName also gates camera centering in
     * addStoreMarker, which happens only once a region result has set a non-empty name.
     */
    private String regionName, provinceName, areaName;
    /**
     * Fetched once in initViews and shared by all three dropdown loaders, which differ only in the
     * parameters they send.
     */
    private String locationDropdownUrl;
    /**
     * Parsed dropdown responses. Only regionDropdown is reused by the click listener to skip a
     * request; province and area lists are fetched on every tap because they depend on the parent
     * selection.
     */
    private LocationDropdownModel regionDropdown;
    private LocationDropdownModel provinceDropdown;
    private LocationDropdownModel areaDropdown;

    /**
     * Coordinates the current-location button centers on; onLocationChanged may replace them with
     * a fix.
     */
    private Double currentLatitude = 13.8185089;
    private Double currentLongitude = 100.5569889;

    protected String defaultLatitude = "13.8185089";
    protected String defaultLongitude = "100.5569889";

    private SupportMapFragment mapFragment;
    private GoogleMap googleMap;
    private List<StoreListModel> storeList;

    /**
     * Selected ids, where "1" means "all" throughout: onActivityResult resets lower levels to "1",
     * the loaders send "1" as an empty parameter, and the click listener refuses to open a level
     * below an "all" parent.
     */
    private String regionId = "1";
    private String provinceId = "1";
    private String areaId = "1";

    /**
     * Not reassigned in this class, so index 0, the first store of each loaded list, is the only
     * one addStoreMarker may center the camera on.
     */
    private int selectedIndex = 0;
    /**
     * Keyed by position, so two stores at the same LatLng keep only the later marker in this map,
     * though both stay on the map view.
     */
    protected HashMap<LatLng, Marker> markerMap = new HashMap<>();
    /**
     * The marker last tapped; it is compared to new taps by snippet, which holds the store id.
     */
    private Marker selectedMarker;
    /**
     * Id last passed to loadStores from onActivityResult; empty means no filter. onMapReady loads
     * with it too, so a map request after a filter change keeps that id.
     */
    private String currentSelectionId = "";
    /**
     * Zoom for the default view, location updates and filter centering; the current-location
     * button uses 14 instead.
     */
    private final Float zoomLevel = 8.0f;

    /**
     * Store id to store, rebuilt by showStores. Stores without coordinates are still added, so
     * they can be found here even though they get no marker.
     */
    private HashMap<String, StoreListModel> storeMap = new HashMap<>();
    /**
     * Must be set through setCallback before a store is picked, since onStoreSelected calls it
     * directly.
     */
    private LocationSelectListener callback;

    /**
     * Arguments bundle is empty; all state starts from the field defaults above.
     */
    public static LocationMapFragment newInstance() {
        Bundle args = new Bundle();

        LocationMapFragment fragment = new LocationMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setCallback(LocationSelectListener callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.fragment_search_location_map,
                    container,
                    false);
        }
        // Runs on every onCreateView, also with a reused binding, so province and area are
        // disabled again and the listeners are reattached.
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        AnalyticsEvents.logScreenView(getActivity(), ScreenNames.bookingBranchMapScreen);

        // The map fragment is only added on a first creation. After a restore, the map child
        // fragment is the one the fragment manager restored, and its map is requested again.
        if (savedInstanceState != null) {
            mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.layout_map);
        }
        // Creates and adds the map fragment if needed; both paths request the map, which leads to
        // onMapReady.
        setupMap();
        // This call runs in every case, so the client is built and connected once.
        buildApiClient();

        ((BookingActivity) getActivity()).onLocationMapCreated();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results change anything; the extras are read by the keys
        // "region"/"regionId", "province"/"provinceId" and "area"/"areaId".
        if (resultCode == Activity.RESULT_OK) {
            // A new region resets province and area to "all" (text and id "1"), so loadProvinces
            // and loadAreas never send a lower choice left over from another region.
            if (requestCode == regionRequestCode) {
                regionName = data.getStringExtra("region");
                regionId = data.getStringExtra("regionId");
                binding.region.setText(regionName);
                binding.layoutRegion.setActivated(true);
                binding.layoutProvince.setActivated(false);
                provinceName = AppContext
                        .getInstance()
                        .getContext()
                        .getResources()
                        .getString(R.string.province_all);
                provinceId = "1";
                binding.province.setText(provinceName);
                areaName = AppContext
                        .getInstance()
                        .getContext()
                        .getResources()
                        .getString(R.string.area_all);
                areaId = "1";
                binding.area.setText(areaName);
                binding.layoutArea.setActivated(false);
                // A specific region enables the province filter, keeps area disabled until a
                // province is chosen, and loads by region: regionId "5" gives currentSelectionId
                // "5" and getListUrlKeywordsRegion with "5".
                if (!regionId.equals("1")) {
                    currentSelectionId = regionId;

                    binding.layoutArea.setEnabled(false);
                    binding.iconArea.setEnabled(false);
                    binding.area.setEnabled(false);
                    binding.layoutProvince.setEnabled(true);
                    binding.province.setEnabled(true);
                    binding.iconProvince.setEnabled(true);

                    loadStores(currentSelectionId, true, false, false);
                } else {
                    // "All regions" clears the selection, deactivates region, disables both lower
                    // filters, and loads with no flag and an empty id, which takes loadStores'
                    // last branch.
                    currentSelectionId = "";

                    binding.layoutRegion.setActivated(false);

                    binding.layoutArea.setEnabled(false);
                    binding.iconArea.setEnabled(false);
                    binding.area.setEnabled(false);
                    binding.layoutProvince.setEnabled(false);
                    binding.province.setEnabled(false);
                    binding.iconProvince.setEnabled(false);

                    loadStores(currentSelectionId, false, false, false);
                }
            } else if (requestCode == provinceRequestCode) {
                provinceName = data.getStringExtra("province");
                provinceId = data.getStringExtra("provinceId");
                binding.province.setText(provinceName);
                areaName = AppContext
                        .getInstance()
                        .getContext()
                        .getResources()
                        .getString(R.string.area_all);
                areaId = "1";
                binding.area.setText(areaName);
                binding.layoutArea.setActivated(false);
                binding.layoutProvince.setActivated(true);
                // A specific province enables the area filter; the area text and id were reset to
                // "all" just above.
                if (!provinceId.equals("1")) {
                    currentSelectionId = provinceId;
                    binding.layoutArea.setEnabled(true);
                    binding.iconArea.setEnabled(true);
                    binding.area.setEnabled(true);

                    loadStores(currentSelectionId, false, true, false);
                } else
                // All provinces selected: fall back to the stores of the selected region
                {
                    currentSelectionId = regionId;
                    binding.layoutProvince.setActivated(false);

                    binding.layoutArea.setEnabled(false);
                    binding.iconArea.setEnabled(false);
                    binding.area.setEnabled(false);

                    loadStores(currentSelectionId, true, false, false);
                }
            } else if (requestCode == areaRequestCode) {
                areaName = data.getStringExtra("area");
                areaId = data.getStringExtra("areaId");
                binding.area.setText(areaName);
                binding.layoutArea.setActivated(true);

                // If area is "all", the list goes back to the province, with the province flag
                // and the province id.
                if (!areaId.equals("1")) {
                    // A specific area loads by area: areaId "12" gives loadStores("12", area flag)
                    // and getListUrlKeywordsAmphur with "12". The filter enable states stay as
                    // they are, since a province is already set.
                    currentSelectionId = areaId;
                    loadStores(currentSelectionId, false, false, true);
                } else {
                    currentSelectionId = provinceId;
                    binding.layoutArea.setActivated(false);
                    loadStores(currentSelectionId, false, true, false);
                }
            }
        }
    }

    private void initViews() {
        // Initial filter state: region is selectable, while province and area are disabled until a
        // region is chosen. One listener serves all three and branches on the view id.
        binding.layoutRegion.setActivated(false);

        binding.layoutArea.setEnabled(false);
        binding.iconArea.setEnabled(false);
        binding.area.setEnabled(false);
        binding.layoutProvince.setEnabled(false);
        binding.province.setEnabled(false);
        binding.iconProvince.setEnabled(false);

        this.locationDropdownUrl = ListManager.getLocationDropdown(AppContext.getInstance().getContext());

        binding.layoutRegion.setOnClickListener(filterClickListener);
        binding.layoutProvince.setOnClickListener(filterClickListener);
        binding.layoutArea.setOnClickListener(filterClickListener);
    }

    /* *
     * Adds the map fragment and requests the map
     * */
    public void setupMap() {
        // Without an existing map fragment, a new one is committed into layout_map; both branches
        // then ask for the map with this fragment as the OnMapReadyCallback.
        if (mapFragment == null) {
            // Instantiate a map fragment
            mapFragment = SupportMapFragment.newInstance(new GoogleMapOptions());

            // Add the fragment to the 'layout_map' container
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.layout_map, mapFragment);
            transaction.commit();

            mapFragment.getMapAsync(this);
        } else {
            mapFragment.getMapAsync(this);
        }
    }

    /**
     * Fixed coordinates used once the map is ready and before any location fix or store list; they
     * differ from the currentLatitude/currentLongitude defaults.
     */
    private void moveToDefaultLocation() {
        LatLng latLng = new LatLng(13.7450614591085, 100.603628561377);
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                latLng,
                zoomLevel));
    }

    @Override
    protected synchronized void buildApiClient() {
        // The client is tied to the parent activity. The casts require this object to implement
        // both listener interfaces at runtime: ConnectionCallbacks is declared here,
        // OnConnectionFailedListener must come from the superclass.
        googleApiClient = new GoogleApiClient.Builder(getParentActivity())
                .addApi(LocationServices.API)
                .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
                .addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this)
                .build();

        // Connection is asynchronous; onConnected continues the permission and location-update
        // flow.
        googleApiClient.connect();
    }

    /**
     * Keeps the map, centers on the default point, then loads stores with all three flags false.
     * The request therefore goes through the generic keyword URL with currentSelectionId, which is
     * empty on first creation.
     */
    @Override
    public void onMapReady(GoogleMap map) {
        this.googleMap = map;
        this.googleMap.setOnMapLoadedCallback(this);

        moveToDefaultLocation();

        loadStores(currentSelectionId, false, false, false);

        // Without either location permission, the my-location layer is not installed.
        if (ActivityCompat.checkSelfPermission(
                AppContext.getInstance().getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(
                AppContext.getInstance().getContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            this.googleMap.setMyLocationEnabled(true);
            this.googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        }

        // Every path returns false, so the map also does its default marker behavior of centering
        // on the marker and showing its info window.
        this.googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // A second tap on the marker that is already selected (same snippet, which holds the
                // store id) only reopens the sheet. Tapping a different marker resets the previous
                // one to the inactive pin.
                if (selectedMarker != null) {
                    // Example: tapping marker A with snippet "S1" activates A and opens its sheet;
                    // tapping A again only reopens the sheet; tapping B then puts A back to the
                    // inactive pin and activates B.
                    if (selectedMarker.getSnippet().equals(marker.getSnippet())) {
                        showStoreInfo(marker.getSnippet());
                        return false;
                    } else {
                        if (marker.getSnippet() != null)
                            selectedMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.pin_map_inactive));
                    }
                }
                // Only a marker that differs from the current one gets the active pin, so the icon
                // is swapped once per new selection.
                if (!marker.equals(selectedMarker)) {
                    selectedMarker = marker;
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.pin_fit_auto_icon));
                }
                selectedMarker = marker;
                showStoreInfo(marker.getSnippet());

                return false;
            }
        });
    }

    /**
     * Called by the fused provider for each update after requestLocationUpdates. Every update
     * moves the camera to the stored coordinates at zoomLevel, overriding any pan or filter
     * centering.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (location.getLatitude() == 0 && location.getLongitude() == 0) {
            defaultLatitude = String.valueOf(location.getLatitude());
            defaultLongitude = String.valueOf(location.getLongitude());
        }

        if ((currentLatitude != 0) && (currentLongitude != 0)) {
            currentLatitude = location.getLatitude();
            currentLongitude = location.getLongitude();
        }

        if (googleMap != null) {
            LatLng latLng = new LatLng(currentLatitude, currentLongitude);
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    latLng,
                    zoomLevel));
        }

        // Set on each update, so the current-location button does nothing before the first fix.
        // The listener reads the fields when tapped, so it always uses the latest stored
        // coordinates.
        binding.layoutSelectedLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (googleMap != null) {
                    AnalyticsEvents.logCurrentLocationBranch();
                    LatLng latLng = new LatLng(currentLatitude, currentLongitude);
                    // Zoom 14 is closer than the zoomLevel of 8 used elsewhere.
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14.0f));
                }
            }
        });
    }

    /**
     * The store id comes from the marker snippet. If the current storeMap has no entry for it, the
     * sheet is given null.
     */
    private void showStoreInfo(String storeId) {
        StoreListModel store = storeMap.get(storeId);
        // The sheet gets this fragment as its StoreSelectListener, which is how a pick reaches
        // onStoreSelected; it is shown in the child fragment manager with an empty tag.
        NearbyStoreSheet nearbyStoreSheet = NearbyStoreSheet.newInstance();
        nearbyStoreSheet.setStore(store, this);
        nearbyStoreSheet.show(getChildFragmentManager(), "");
    }

    /* *
     * Load Data
     * */
    public void loadStores(String selectedId, boolean isRegion, boolean isProvince, boolean isArea) {
        // Only a response whose error_code is "0" replaces storeList and the markers. Other codes,
        // errors and failures leave the current markers as they were.
        RequestListener listener = new RequestListener() {
            @Override
            public void onResponse(int i, BaseRequest baseRequest, String s) {
                StoreListResponseModel storeListResponseModel = GsonProvider
                        .getInstance()
                        .getGsonBuilder()
                        .create()
                        .fromJson(s, StoreListResponseModel.class);

                if (storeListResponseModel.getError_code().equals("0")) {
                    // Must be assigned before showStores, because addStoreMarker and addPinMarker
                    // read storeList by index rather than the list argument; here both refer to
                    // the same list.
                    storeList = storeListResponseModel.getResults().getShoppening_list();

                    // An exception in showStores, such as a coordinate string Double.parseDouble
                    // cannot read, is caught here. Markers already added stay, and the rest of the
                    // list is not drawn.
                    try {
                        showStores(storeListResponseModel.getResults().getShoppening_list());
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onError(int i, BaseRequest baseRequest, Exception e) {

            }

            @Override
            public void onFailure(BaseRequest baseRequest, int i, Exception e) {

            }
        };

        // The first true flag picks the level, in the order region, province, area. Within a level
        // an id of "1" falls back to the parent level's URL with an empty id: province with "1"
        // uses the region URL with "". selectedId must be non-null on the flagged paths because
        // equals is called on it.
        String url = "";
        if (isRegion) {
            if (selectedId.equals("1")) {
                url = ListManager.getListUrlKeywords(
                        AppContext.getInstance().getContext(),
                        AppContext.getInstance().getContext().getResources().getString(R.string.stor_applayout_id),
                        EntityFieldConfigs.locationFields,
                        "", "");
            } else {
                url = ListManager.getListUrlKeywordsRegion(
                        AppContext.getInstance().getContext(),
                        AppContext.getInstance().getContext().getResources().getString(R.string.stor_applayout_id),
                        EntityFieldConfigs.locationFields,
                        "", selectedId);
            }
        } else if (isProvince) {
            if (selectedId.equals("1")) {
                url = ListManager.getListUrlKeywordsRegion(
                        AppContext.getInstance().getContext(),
                        AppContext.getInstance().getContext().getResources().getString(R.string.stor_applayout_id),
                        EntityFieldConfigs.locationFields,
                        "", "");
            } else {
                url = ListManager.getListUrlKeywordsProvince(
                        AppContext.getInstance().getContext(),
                        AppContext.getInstance().getContext().getResources().getString(R.string.stor_applayout_id),
                        EntityFieldConfigs.locationFields,
                        "", selectedId);
            }
        } else if (isArea) {
            if (selectedId.equals("1")) {
                url = ListManager.getListUrlKeywordsProvince(
                        AppContext.getInstance().getContext(),
                        AppContext.getInstance().getContext().getResources().getString(R.string.stor_applayout_id),
                        EntityFieldConfigs.locationFields,
                        "", "");
            } else {
                url = ListManager.getListUrlKeywordsAmphur(
                        AppContext.getInstance().getContext(),
                        AppContext.getInstance().getContext().getResources().getString(R.string.stor_applayout_id),
                        EntityFieldConfigs.locationFields,
                        "", selectedId);
            }
        } else {
            // This is also used for "all region" (empty id).
            url = ListManager.getListUrlKeywords(
                    AppContext.getInstance().getContext(),
                    AppContext.getInstance().getContext().getResources().getString(R.string.stor_applayout_id),
                    EntityFieldConfigs.locationFields,
                    "", selectedId);
        }

        NetworkRequests.enqueueRequest(
                AppContext.getInstance().getContext(),
                listener,
                url,
                true,
                getClass(),
                0,
                "none");
    }

    public void showStores(List<StoreListModel> list) {

        // The store map, the map view and markerMap are all cleared first, so each load replaces
        // the markers rather than adding to them; googleMap must already be set by onMapReady.
        storeMap.clear();
        googleMap.clear();
        markerMap.clear();
        for (int i = 0; i < list.size(); i++) {
            // Indexed by position i, so addStoreMarker reads the same entry from storeList; this
            // holds because loadStores assigns storeList to the list passed here.
            storeMap.put(list.get(i).getId(), list.get(i));
            if (list.get(i).getLat() == null
                    || list.get(i).getLng() == null) {
                continue;
            }
            addStoreMarker(i);
        }
    }

    private void addStoreMarker(int index) {
        // Latitude and longitude arrive as strings and are parsed here; showStores has already
        // skipped null values.
        LatLng latLngCenter = new LatLng(Double.parseDouble(storeList.get(index).getLat()),
                Double.parseDouble(storeList.get(index).getLng()));

        if (index == selectedIndex) {
            // Every store starts with the inactive pin; the active pin is set only by the marker
            // click handler.
            addPinMarker(latLngCenter, R.drawable.pin_map_inactive, index);
        } else {
            addPinMarker(latLngCenter, R.drawable.pin_map_inactive, index);
        }

        // Example: after a region result, a list of three stores whose first entry has coordinates
        // moves the camera to that store at zoom 8. If the first store lacks coordinates, it is
        // skipped and the camera stays put.
        if (!TextUtils.isEmpty(regionName) && index == selectedIndex) {
            moveCamera(latLngCenter);
        }
    }

    private void moveCamera(LatLng latLng) {
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
    }

    private void addPinMarker(LatLng ll, final int resourceId, int index) {
        // The snippet carries the store id, which the click handler compares and showStoreInfo
        // uses as the storeMap key.
        Marker marker = googleMap.addMarker(new MarkerOptions()
                .position(ll)
                .snippet(storeList.get(index).getId())
                .icon(BitmapDescriptorFactory.fromResource(resourceId)));

        markerMap.put(ll, marker);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Request the location permission or start location updates
        if (ActivityCompat.checkSelfPermission(
                AppContext.getInstance().getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getParentActivity(),
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    100);
        } else {
            startLocationUpdates();
        }
    }

    //----------------------------location update--------------
    @Override
    public void startLocationUpdates() {
        // The request is created before the permission check, so locationRequest is set for
        // checkLocationSettings. Either fine or coarse permission is enough to continue.
        createLocationRequest();
        if (ActivityCompat.checkSelfPermission(
                AppContext.getInstance().getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(
                getContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        LocationAvailability locationAvailability = LocationServices.FusedLocationApi.getLocationAvailability(googleApiClient);
        // Available location starts updates and unavailable location triggers the settings check;
        // a null availability result does neither.
        if (locationAvailability != null) {
            if (locationAvailability.isLocationAvailable()) {
                // Requesting Location updates
                requestLocationUpdates(locationRequest);
            } else {
                checkLocationSettings();
            }
        }
    }

    private void createLocationRequest() {
        // Stored in the inherited locationRequest field, which checkLocationSettings and its
        // asynchronous callback read later.
        this.locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    private void checkLocationSettings() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        // setAlwaysShow(true) makes the system resolution dialog appear without the option to
        // decline permanently.
        builder.setAlwaysShow(true);
        LocationSettingsRequest request = builder.build();
        LocationServices.SettingsApi.checkLocationSettings(googleApiClient, request).setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(@NonNull LocationSettingsResult result) {
                Status status = result.getStatus();
                int statusCode = status.getStatusCode();

                // SUCCESS starts updates. RESOLUTION_REQUIRED shows the system dialog on the
                // parent activity with code 1000. Any other status code matches no case, and no
                // updates start.
                switch (statusCode) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        requestLocationUpdates(locationRequest);
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            status.startResolutionForResult(
                                    getParentActivity(),
                                    1000);
                        } catch (IntentSender.SendIntentException e) {
                            // ignore the error
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void requestLocationUpdates(LocationRequest locationRequest) {
        // Permission is checked again because this is also reached from the asynchronous settings
        // callback; on success this fragment is registered as the LocationListener, which drives
        // onLocationChanged.
        if (ActivityCompat.checkSelfPermission(
                AppContext.getInstance().getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(
                getContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
    }

    private void showDropdownDialog(LocationDropdownModel errors, int type, String title, int requestCode, String selectedId) {
        // The first parameter is the dropdown data; type is 1, 2 or 3 for region, province and
        // area at the call sites.
        LocationMapDialog locationDropDownDialog = LocationMapDialog.newInstance();
        locationDropDownDialog.setLocationData(
                errors,
                type,
                title,
                selectedId);
        // Targeting this fragment with the request code routes the dialog's result to
        // onActivityResult.
        locationDropDownDialog.setTargetFragment(this, requestCode);
        // Not cancelable, so back presses and outside taps do not close it; the screenName tag
        // comes from the superclass.
        locationDropDownDialog.setCancelable(false);
        locationDropDownDialog.show(getFragmentManager(), screenName);
    }

    public void loadRegions() {
        // The parsed response is cached in regionDropdown before the dialog is shown, so later
        // region taps reuse it without a request; the current regionId is passed so the dialog can
        // mark it.
        RequestListener listener = new RequestListener() {
            @Override
            public void onResponse(int i, BaseRequest baseRequest, String s) {
                regionDropdown = GsonProvider
                        .getInstance()
                        .getGsonBuilder()
                        .create()
                        .fromJson(s, LocationDropdownModel.class);
                showDropdownDialog(
                        regionDropdown,
                        1,
                        AppContext
                                .getInstance()
                                .getContext()
                                .getResources()
                                .getString(R.string.location_map_title_region),
                        regionRequestCode,
                        regionId);
            }

            @Override
            public void onError(int i, BaseRequest baseRequest, Exception e) {
                // A request error calls EmptyHelper.onToggle(false); a failure does nothing.
                EmptyHelper.onToggle(false);
            }

            @Override
            public void onFailure(BaseRequest baseRequest, int i, Exception e) {
            }
        };

        Map<String, String> params = new HashMap<>();
        // The region list needs only the API key; province and area requests add their parent ids
        // to the same URL.
        params.put("key", CMSManager.getInstance().getKeyAPI(AppContext.getInstance().getContext()));

        NetworkRequests.enqueueRequestWithParams(
                AppContext.getInstance().getContext(),
                listener,
                locationDropdownUrl,
                getClass(),
                params,
                0,
                "none");
    }

    public void loadProvinces() {
        RequestListener listener = new RequestListener() {
            @Override
            public void onResponse(int i, BaseRequest baseRequest, String s) {
                provinceDropdown = GsonProvider
                        .getInstance()
                        .getGsonBuilder()
                        .create()
                        .fromJson(s, LocationDropdownModel.class);
                showDropdownDialog(
                        provinceDropdown,
                        2,
                        AppContext
                                .getInstance()
                                .getContext()
                                .getResources()
                                .getString(R.string.location_map_title_province),
                        provinceRequestCode,
                        provinceId);
            }

            @Override
            public void onError(int i, BaseRequest baseRequest, Exception e) {
                EmptyHelper.onToggle(false);
            }

            @Override
            public void onFailure(BaseRequest baseRequest, int i, Exception e) {

            }
        };

        Map<String, String> params = new HashMap<>();
        params.put("key", CMSManager.getInstance().getKeyAPI(AppContext.getInstance().getContext()));
        // "All" ("1") is sent as an empty section, though the click listener only calls this with
        // a specific region.
        params.put("section", regionId.equals("1") ? "" : regionId);

        NetworkRequests.enqueueRequestWithParams(
                AppContext.getInstance().getContext(),
                listener,
                locationDropdownUrl,
                getClass(),
                params,
                0,
                "none");
    }

    public void loadAreas() {
        RequestListener listener = new RequestListener() {
            @Override
            public void onResponse(int i, BaseRequest baseRequest, String s) {
                areaDropdown = GsonProvider
                        .getInstance()
                        .getGsonBuilder()
                        .create()
                        .fromJson(s, LocationDropdownModel.class);
                showDropdownDialog(
                        areaDropdown,
                        3,
                        AppContext
                                .getInstance()
                                .getContext()
                                .getResources()
                                .getString(R.string.location_map_title_area),
                        areaRequestCode,
                        areaId);
            }

            @Override
            public void onError(int i, BaseRequest baseRequest, Exception e) {
                EmptyHelper.onToggle(false);
            }

            @Override
            public void onFailure(BaseRequest baseRequest, int i, Exception e) {

            }
        };

        Map<String, String> params = new HashMap<>();
        params.put("key", CMSManager.getInstance().getKeyAPI(AppContext.getInstance().getContext()));
        // Example: regionId "5" and provinceId "20" send section "5" and province_id "20"; an id
        // of "1" would be sent as an empty value.
        params.put("section", regionId.equals("1") ? "" : regionId);
        params.put("province_id", provinceId.equals("1") ? "" : provinceId);

        NetworkRequests.enqueueRequestWithParams(
                AppContext.getInstance().getContext(),
                listener,
                locationDropdownUrl,
                getClass(),
                params,
                0,
                "none");
    }

    /* *
     * Event Click
     * */
    View.OnClickListener filterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.layout_region:

                    AnalyticsEvents.logFilterBookingBranchRegion();

                    if (regionDropdown != null) {
                        showDropdownDialog(
                                regionDropdown,
                                1,
                                AppContext
                                        .getInstance()
                                        .getContext()
                                        .getResources()
                                        .getString(R.string.location_map_title_region),
                                LocationMapFragment.regionRequestCode,
                                regionId);
                    } else {
                        loadRegions();
                    }
                    break;
                case R.id.layout_province:
                    AnalyticsEvents.logFilterBookingBranchProvince();

                    // A null or empty region id and the "all" id "1" each show their own error
                    // message; only a specific region loads provinces.
                    if (!TextUtils.isEmpty(regionId)) {
                        if (regionId.equals("1")) {
                            showMessageDialog(
                                    AppContext.getInstance().getContext().getResources().getString(R.string.dialog_error_title),
                                    AppContext.getInstance().getContext().getResources().getString(R.string.location_map_error_msg_province_all));
                        } else {
                            loadProvinces();
                        }
                    } else {
                        showMessageDialog(
                                AppContext.getInstance().getContext().getResources().getString(R.string.dialog_error_title),
                                AppContext.getInstance().getContext().getResources().getString(R.string.location_map_error_msg_province));
                    }
                    break;
                case R.id.layout_area:
                    AnalyticsEvents.logFilterBookingBranchDistrict();

                    // Same rule one level down: a specific province is required before the area
                    // list is requested.
                    if (!TextUtils.isEmpty(provinceId)) {
                        if (provinceId.equals("1")) {
                            showMessageDialog(
                                    AppContext.getInstance().getContext().getResources().getString(R.string.dialog_error_title),
                                    AppContext.getInstance().getContext().getResources().getString(R.string.location_map_error_msg_area_all));
                        } else {
                            loadAreas();
                        }
                    } else {
                        showMessageDialog(
                                AppContext.getInstance().getContext().getResources().getString(R.string.dialog_error_title),
                                AppContext.getInstance().getContext().getResources().getString(R.string.location_map_error_msg_area));
                    }
                    break;
            }
        }
    };

    @Override
    public void onStoreSelected(String storeCode, String storeName) {
        // The two pops go through the activity's fragment manager and run asynchronously; the
        // result is then reported through callback, which must have been set.
        getActivity().getSupportFragmentManager().popBackStack();
        getActivity().getSupportFragmentManager().popBackStack();

        callback.onLocationSelected(storeCode, storeName);
    }

    /**
     * Registered in onMapReady; the map being fully loaded triggers nothing here.
     */
    @Override
    public void onMapLoaded() {
    }
}
