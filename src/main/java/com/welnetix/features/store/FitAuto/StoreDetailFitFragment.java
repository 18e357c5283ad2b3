/*
 * Shows one store's detail screen. It fetches the item by id, fills name, address, phone list,
 * opening hours and distance from the first result, and places a marker on an embedded Google map.
 * newInstance packs the id and coordinates into arguments and onCreate reads them back. The first
 * onCreateView inflates the layout, binds views and starts the request through initViews and
 * loadDetail. StoreDetailCallback stores the parsed response in responseModel, which the map
 * callback, the phone listener, the toolbar click and openNavigation all later read at index 0.
 * The toolbar's navigate action shows a dialog targeted at this fragment, and an OK result opens a
 * maps URL to the store.
 */
package com.welnetix.features.store.FitAuto;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.base.dialog.DialogErrorMsgFitAuto;
import com.welnetix.features.booking.adapters.PhoneAdapter;
import com.welnetix.features.booking.my_car.CarSelectListener;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.utilities.LanguageHelper;
import com.welnetix.utilities.analytics.AnalyticsEvents;
import com.welnetix.utilities.analytics.ScreenNames;
import com.welnetix.widget.TextViewPtt;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.DetailManager;
import com.torbeza.model.storelocation.StoreDetailModel;
import com.torbeza.model.storelocation.StoreDetailResponseModel;
import com.velvedex.parser.GsonProvider;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;

import library.com.core23library.utilities.AppContext;
import library.com.core23library.utilities.TextViewPlus;

public class StoreDetailFitFragment extends BaseFragment implements OnMapReadyCallback {

    @InjectView(R.id.location_name)
    TextViewPtt locationName;

    @InjectView(R.id.image_map)
    ImageView imageMap;

    @InjectView(R.id.distance)
    TextViewPtt distance;

    @InjectView(R.id.address)
    TextViewPtt address;

    @InjectView(R.id.list_phone)
    RecyclerView listPhone;

    @InjectView(R.id.brand_name)
    TextViewPlus brandName;

    @InjectView(R.id.detail_web_desc)
    WebView detailWebDesc;

    @InjectView(R.id.brand_branch_scrollview)
    ScrollView brandBranchScrollview;

    @InjectView(com.torbeza.R.id.time)
    TextViewPtt time;

    /**
     * Null until the first response is parsed and replaced by each later one; every reader takes
     * getResults().get(0), so it relies on a non-empty result list.
     */
    StoreDetailResponseModel responseModel;
    private LinearLayoutManager layoutManager;
    @InjectView(R.id.background_detail_fragment)
    ImageView backgroundDetailFragment;
    @InjectView(R.id.frame_map)
    FrameLayout frameMap;
    @InjectView(R.id.icon_marker)
    TextViewPtt iconMarker;
    @InjectView(R.id.icon_time)
    TextViewPtt iconTime;

    View rootView;
    private String itemId;
    /**
     * Copied from the arguments in onCreate; latitude only decides whether the distance line is
     * shown, and longitude is not read after that.
     */
    private String latitude;
    private String longitude;
    private String[] phoneNumbers;
    private GoogleMap googleMap;
    /**
     * Created once by setupMap and kept, so a later setupMap call asks the existing map for a
     * callback instead of adding a second map fragment.
     */
    private SupportMapFragment mapFragment;
    /**
     * Passed to setTargetFragment for the navigate dialog; onActivityResult does not compare it
     * and checks only the result code.
     */
    public static int requestCode = 1;
    /**
     * Logs a call event for the store whatever position was tapped; the adapter holding this
     * listener is attached only after responseModel has a first result, so get(0) is present here.
     */
    private CarSelectListener phoneClickListener = new CarSelectListener() {
        @Override
        public void onCarSelected(int position) {
            AnalyticsEvents.logCallBranchDetail(((StoreDetailModel) responseModel.getResults().get(0)).getId(),
                    LanguageHelper.getLocalizedModelText(((StoreDetailModel) responseModel.getResults().get(0)).getName()));
        }
    };

    /**
     * The key strings must match those read in onCreate; null values are stored as given.
     */
    public static StoreDetailFitFragment newInstance(String itemId, String latitude, String longitude) {

        Bundle args = new Bundle();
        args.putString("item_id", itemId);
        args.putString("latitude", latitude);
        args.putString("longitude", longitude);
        StoreDetailFitFragment fragment = new StoreDetailFitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        itemId = getArguments().getString("item_id");
        latitude = getArguments().getString("latitude");
        longitude = getArguments().getString("longitude");

        // The screen name joins branchDetailScreen, a slash and the item id, e.g. item "42" gives
        // branchDetailScreen + "/42".
        AnalyticsEvents.logScreenView(getActivity(), ScreenNames.branchDetailScreen + "/" + itemId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // rootView survives view recreation, so layout inflation, initViews and the detail request
        // happen once per fragment instance; the inject below rebinds the fields to the same root
        // on every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_store_detail, container, false);
            ButterKnife.inject(this, rootView);
            initViews();
        }
        ButterKnife.inject(this, rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The toolbar is shown only when the page type is non-empty.
        if (!TextUtils.isEmpty(getPageType())) {
            getPresenter().getToolbarController().showToolbar(getPageType(), false);
        }
    }

    private void initViews() {

        // The layout manager is set before any adapter arrives from the response, and loadDetail
        // runs here so the request starts once, together with the first inflation.
        layoutManager = new LinearLayoutManager(AppContext.getInstance().getContext());
        listPhone.setLayoutManager(layoutManager);
        loadDetail();
    }

    private void setupMap() {

        // The first call adds a SupportMapFragment into frame_map through the child fragment
        // manager; both branches then request the map asynchronously with this fragment as the
        // callback.
        if (mapFragment == null) {

            mapFragment = SupportMapFragment.newInstance(new GoogleMapOptions());
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frame_map, mapFragment);
            fragmentTransaction.commit();
            mapFragment.getMapAsync(this);
        } else {
            mapFragment.getMapAsync(this);
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // Runs only after setupMap, which the callback calls once a first result exists; lat and
        // lng are strings parsed with Double.parseDouble, so a non-numeric value throws
        // NumberFormatException, and the camera centres on the marker at zoom 15.
        googleMap = map;
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        LatLng sydney = new LatLng(Double.parseDouble(((StoreDetailModel) responseModel.getResults().get(0)).getLat()),
                Double.parseDouble(((StoreDetailModel) responseModel.getResults().get(0)).getLng()));
        googleMap.addMarker(new MarkerOptions().position(sydney).icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_fit_auto_icon)));
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(sydney, 15.0F));

    }

    /**
     * Load the Detail Store.
     */
    public void loadDetail() {

        // The URL is built for a one-element list holding itemId.
        String url = DetailManager.getDetailItemUrl(getContext(), new ArrayList<String>(Collections.singletonList(itemId)), true);

        // The reply is handled by a new StoreDetailCallback, which writes responseModel and fills
        // the views.
        NetworkRequests.enqueueRequest(getContext(), new StoreDetailCallback(), url, true, getClass(), 0, "none");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any OK result reaches openNavigation, which reads result 0, so it depends on the dialog
        // being shown only after a response arrived.
        if (resultCode == Activity.RESULT_OK) {
            openNavigation();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Inflates menu_booking and makes the location-map item visible; its action view supplies
        // the label and icon text views set below.
        inflater.inflate(R.menu.menu_booking, menu);

        MenuItem menuItem = menu.findItem(R.id.toolbar_booking_location_map);
        menuItem.setVisible(true);

        TextView textViewLocation = (TextView) menuItem.getActionView().findViewById(R.id.text_location_map);
        TextView textViewIcon = (TextView) menuItem.getActionView().findViewById(com.torbeza.R.id.icon);

        textViewLocation.setText(AppContext.getInstance().getContext().getResources().getString(R.string.store_get_navigate));
        textViewIcon.setText(AppContext.getInstance().getContext().getResources().getString(R.string.font_awesome_directions));


        View view = menuItem.getActionView();
        // Clicks are ignored until a non-empty response exists, because the dialog's OK path and
        // the analytics call both read result 0.
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (responseModel == null || responseModel.getResults() == null
                            || responseModel.getResults().isEmpty()) {
                        return;
                    }
                    showSearchDialog(AppContext.getInstance().getContext().getResources().getString(R.string.search_location_dialog_title)
                            , AppContext.getInstance().getContext().getResources().getString(R.string.search_location_dialog_desc)
                            , AppContext.getInstance().getContext().getResources().getString(R.string.search_location_dialog_submit));

                    // Reads results.get(0), which the check above ensures is present.
                    AnalyticsEvents.logGetDirectionBranch(((StoreDetailModel) responseModel.getResults().get(0)).getId(),
                            LanguageHelper.getLocalizedModelText(((StoreDetailModel) responseModel.getResults().get(0)).getName()));
                }
            });
        }
    }

    private void showSearchDialog(String title, String body, String buttonLabel) {
        // The dialog is built with its close option set to true; setTargetFragment routes its
        // result back to onActivityResult with requestCode 1, and screenName comes from the base
        // class as the show tag.
        DialogErrorMsgFitAuto dialogErrorMsg = DialogErrorMsgFitAuto.newInstanceWithClose(title, body, buttonLabel, true);
        dialogErrorMsg.setTargetFragment(this, requestCode);
        dialogErrorMsg.show(getFragmentManager(), screenName);
    }

    private void openNavigation() {
        // Joins the stored latitude and longitude strings into a destination, e.g. lat "13.75" and
        // lng "100.5" give maps?daddr=13.75,100.5; ACTION_VIEW lets the system choose the app that
        // opens it.
        Intent myIntent = new Intent(android.content.Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps?daddr=" + ((StoreDetailModel) responseModel.getResults().get(0)).getLat() + "," + ((StoreDetailModel) responseModel.getResults().get(0)).getLng()));

        startActivity(myIntent);
    }


    private class StoreDetailCallback implements RequestListener {

        @Override
        public void onResponse(int requestCode, BaseRequest request, String response) {

            // Every response replaces responseModel, even one whose error_code is not "0".
            responseModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, StoreDetailResponseModel.class);


            // Only error_code "0" updates the screen; an empty result list shows a toast and
            // returns before phones, hours, map and distance are set.
            if (responseModel.error_code.equals("0")) {
                if (responseModel.getResults().size() > 0) {
                    locationName.setText(LanguageHelper.getLocalizedModelText(((StoreDetailModel) responseModel.getResults().get(0)).getName()));
                    address.setText(((StoreDetailModel) responseModel.getResults().get(0)).getAddress());
                    AnalyticsEvents.logViewBranchItem(((StoreDetailModel) responseModel.getResults().get(0)).getId(),
                            LanguageHelper.getLocalizedModelText(((StoreDetailModel) responseModel.getResults().get(0)).getName()));
                } else {

                    Toast.makeText(AppContext.getInstance().getContext(), "No data", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Numbers are split on commas without trimming, e.g. "111,222" gives two entries
                // and "111, 222" gives "111" and " 222"; an empty tel string leaves the list
                // without an adapter.
                if (((StoreDetailModel) responseModel.getResults().get(0)).getTel().length() > 0) {

                    phoneNumbers = ((StoreDetailModel) responseModel.getResults().get(0)).getTel().split(",");

                    PhoneAdapter adapter = new PhoneAdapter(phoneNumbers);
                    adapter.setTextColor(AppContext.getInstance().getContext().getResources().getColor(R.color.fit_auto_color14));
                    adapter.setListener(phoneClickListener);
                    listPhone.setAdapter(adapter);
                }

                // Hours read as open and close joined by " - ", e.g. "08:00 - 17:00".
                time.setText(((StoreDetailModel) responseModel.getResults().get(0)).getOpen_time() + " - " + ((StoreDetailModel) responseModel.getResults().get(0)).getClose_time());

                // Called only once results are known to be non-empty, which onMapReady needs for
                // its get(0).
                setupMap();

                // Visibility follows the latitude argument, but the distance itself is computed
                // from CMSManager's stored coordinates; INVISIBLE keeps the row's space in the
                // layout.
                if (latitude == null || latitude.isEmpty()) {
                    distance.setVisibility(View.INVISIBLE);
                } else {
                    // Any exception while computing or formatting is caught and ignored, leaving
                    // the distance text as the layout set it.
                    try {

                        // "##.#" keeps at most one decimal and drops a trailing zero: 3.456 gives
                        // "3.5", 12.0 gives "12", 123.4 gives "123.4".
                        DecimalFormat decimalFormat = new DecimalFormat("##.#");

                        distance.setText(String.format(AppContext.getInstance().getContext().getString(R.string.store_distance), decimalFormat.format(((StoreDetailModel) responseModel.getResults().get(0)).getDistanceWithLatLng(CMSManager.getInstance().getLatitude(getContext()), CMSManager.getInstance().getLongitude(getContext())))));
                    } catch (Exception ex) {

                    }
                }
            }

        }

        /**
         * Does nothing: responseModel and the views keep their previous state, so the toolbar
         * click stays inert if no response has arrived yet.
         */
        @Override
        public void onError(int requestCode, BaseRequest request, Exception e) {

        }

        /**
         * Also does nothing; a failed request leaves the screen as the layout inflated it.
         */
        @Override
        public void onFailure(BaseRequest request, int i, Exception e) {

        }
    }
}
