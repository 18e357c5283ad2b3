/*
 * Shows one store's details in a dialog: name, address, phone numbers, opening hours, distance and
 * a map pin, plus a button that reports the store as selected. onCreate unpacks the arguments set
 * by newInstance, and onCreateView wires the close control and starts the detail request through
 * setupRecyclerView. The response is parsed into detailResponse, which fills the views, builds the
 * phone list and adds the map. onMapReady, the select button and the phone click listener all read
 * the first result of that shared response, so each depends on a successful response having
 * arrived first.
 */
package com.welnetix.features.booking.location_search;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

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
import com.welnetix.binding.BranchDetailBindingBase;
import com.welnetix.features.booking.adapters.PhoneAdapter;
import com.welnetix.features.booking.location_map.nearby.StoreSelectListener;
import com.welnetix.features.booking.my_car.CarSelectListener;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.utilities.LanguageHelper;
import com.welnetix.utilities.analytics.AnalyticsEvents;
import com.welnetix.utilities.analytics.ScreenNames;
import com.velvedex.parser.GsonProvider;
import com.torbeza.generateUrl.DetailManager;
import com.torbeza.model.storelocation.StoreDetailModel;
import com.torbeza.model.storelocation.StoreDetailResponseModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;

import library.com.core23library.utilities.AppContext;

public class LocationSearchDialog extends AppCompatDialogFragment implements OnMapReadyCallback {
    private String itemId;
    private String latitude;
    private String longitude;
    /**
     * Set by onResponse and read afterwards by onMapReady, the select button and
     * phoneClickListener, always at result index 0.
     */
    private StoreDetailResponseModel detailResponse;

    private BranchDetailBindingBase binding;
    private String[] phones;

    private LinearLayoutManager layoutManager;

    private SupportMapFragment mapFragment;
    private GoogleMap googleMap;

    private StoreSelectListener listener;

    /**
     * Passes the store id and reference coordinates as strings through the fragment arguments,
     * which the framework restores when the fragment is recreated. A null or empty latitude later
     * hides the distance.
     */
    public static LocationSearchDialog newInstance(String itemId, String latitude, String longitude) {
        Bundle args = new Bundle();
        args.putString("item_id", itemId);
        args.putString("latitude", latitude);
        args.putString("longitude", longitude);
        LocationSearchDialog fragment = new LocationSearchDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(StoreSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Sizes the window to 90% of the screen width and 80% of its height in pixels, so a
        // 1080x1920 display gives a 972x1536 dialog. This is done in onStart, when getDialog()
        // already has a window.
        double logicalDensity = metrics.widthPixels;
        int width = (int) (logicalDensity * 0.9);
        logicalDensity = metrics.heightPixels;
        int height = (int) (logicalDensity * 0.8);
        getDialog().getWindow().setLayout(width, height);
        getDialog().getWindow().setBackgroundDrawable(ContextCompat.getDrawable(AppContext.getInstance().getContext(), R.drawable.bg_note_staff));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, all three fields stay null.
        if (getArguments() != null) {
            itemId = getArguments().getString("item_id");
            latitude = getArguments().getString("latitude");
            longitude = getArguments().getString("longitude");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_search_location, container, false);
        setupRecyclerView();
        AnalyticsEvents.logScreenView(getActivity(), ScreenNames.bookingBranchListDetailScreen);
        AnalyticsEvents.logViewBookingBranch();
        return binding.getRoot();
    }

    private void setupMap() {
        // The map fragment is added to frame_map only on the first call. Later calls reuse it and
        // just request the map callback again, which ends in onMapReady.
        if (mapFragment == null) {
            GoogleMapOptions options = new GoogleMapOptions();
            mapFragment = SupportMapFragment.newInstance(options);
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.frame_map, mapFragment);
            fragmentTransaction.commit();
            mapFragment.getMapAsync(this);
        } else {
            mapFragment.getMapAsync(this);
        }
    }

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(AppContext.getInstance().getContext());
        binding.phoneList.setLayoutManager(layoutManager);

        binding.closeLayout.setOnClickListener(view -> onCloseClick(view));

        // The detail request starts as soon as the view is inflated, and everything else on screen
        // waits for its response.
        loadStoreDetail();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    public void loadStoreDetail() {
        // Requests details for a one-element id list built from itemId; the response goes to
        // StoreDetailCallback with request code 0.
        String url = DetailManager.getDetailItemUrl(getContext(), new ArrayList<>(Collections.singletonList(itemId)), true);
        NetworkRequests.enqueueRequest(getContext(), new StoreDetailCallback(), url, true, getClass(), 0, "none");
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.getUiSettings().setMapToolbarEnabled(false);
        // Latitude and longitude come as strings on the first result and are parsed here. This
        // needs detailResponse, and setupMap is only called after that response has been filled.
        LatLng location = new LatLng(Double.parseDouble(detailResponse.getResults().get(0).getLat()), Double.parseDouble(detailResponse.getResults().get(0).getLng()));
        this.googleMap.addMarker(new MarkerOptions().position(location).icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_fit_auto_icon)));
        // Centers the camera on the pin at zoom 15 without animation.
        this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15f));
    }

    private class StoreDetailCallback implements RequestListener {
        @Override
        public void onResponse(int requestCode, BaseRequest request, String response) {
            detailResponse = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, StoreDetailResponseModel.class);
            // Only error_code "0" fills the dialog; any other code leaves the views as inflated.
            if (detailResponse.error_code.equals("0")) {
                if (detailResponse.getResults().size() > 0) {
                    binding.locationNameText.setText(LanguageHelper.getLocalizedModelText(detailResponse.getResults().get(0).getName()));
                    binding.addressText.setText(detailResponse.getResults().get(0).getAddress());
                } else {
                    Toast.makeText(AppContext.getInstance().getContext(), "No data", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The numbers come as one comma-separated string: "021234567,029876543" gives two
                // rows, and spaces after commas are kept. An empty string leaves the phone list
                // without an adapter.
                if (detailResponse.getResults().get(0).getTel().length() > 0) {
                    phones = detailResponse.getResults().get(0).getTel().split(",");
                    PhoneAdapter phoneAdapter = new PhoneAdapter(phones);
                    phoneAdapter.setListener(phoneClickListener);
                    binding.phoneList.setAdapter(phoneAdapter);
                }
                binding.timeText.setText(detailResponse.getResults().get(0).getOpen_time() + " - " + detailResponse.getResults().get(0).getClose_time());

                // Started only once detailResponse holds a non-empty first result, which
                // onMapReady reads.
                setupMap();
                binding.bottomSubmitButton.setOnClickListener(view -> onSelectStoreClick(view));

                // INVISIBLE hides the distance but keeps its space in the layout.
                if (latitude == null || latitude.isEmpty()) {
                    binding.distanceText.setVisibility(View.INVISIBLE);
                } else {
                    try {
                        // The first result computes its distance from the stored latitude and
                        // longitude, and the one-decimal number is inserted into the
                        // store_distance resource. Any exception leaves the text untouched.
                        binding.distanceText.setText(String.format(AppContext.getInstance().getContext().getString(R.string.store_distance),
                                new DecimalFormat("##.#").format(detailResponse.getResults().get(0).getDistanceWithLatLng(latitude, longitude))));
                    } catch (Exception e) {
                    }
                }
            }
        }

        private void onSelectStoreClick(View v) {
            // Hands the store id and localized name to the listener, logs the selection, then
            // closes the dialog.
            listener.onStoreSelected(detailResponse.getResults().get(0).getId(), LanguageHelper.getLocalizedModelText(detailResponse.getResults().get(0).getName()));
            AnalyticsEvents.logSelectBookingBranch(detailResponse.getResults().get(0).getId(), LanguageHelper.getLocalizedModelText(detailResponse.getResults().get(0).getName()));
            dismiss();
        }

        /**
         * Errors and failures change nothing on screen, so the dialog stays with its inflated,
         * unfilled views.
         */
        @Override
        public void onError(int requestCode, BaseRequest request, Exception error) {

        }

        @Override
        public void onFailure(BaseRequest request, int requestCode, Exception error) {

        }
    }

    /**
     * Given to PhoneAdapter so that each tap on a call control logs the branch before the dialer
     * opens. It reads detailResponse, which is already set because the adapter is only built
     * inside onResponse.
     */
    private CarSelectListener phoneClickListener = new CarSelectListener() {
        @Override
        public void onCarSelected(int position) {
            AnalyticsEvents.logCallBookingBranch(detailResponse.getResults().get(0).getId(), LanguageHelper.getLocalizedModelText(detailResponse.getResults().get(0).getName()));
        }
    };
}
