/*
 * Contact page for one fixed store location: it fetches that location's detail, shows its name,
 * description and phone numbers, and places it on a map. The flow is onCreateView, then
 * setupViews, then loadStoreDetail. StoreResponseCallback fills the views and calls setupMap, and
 * the map calls back into onMapReady. storeDetail is the shared state that the phone listener,
 * onMapReady, the directions menu and openDirections all read at result index 0. The directions
 * menu opens a dialog that targets this fragment, and an OK result from it opens a maps URL for
 * the store's coordinates.
 */
package com.welnetix.features.store;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.base.dialog.DialogErrorMsgFitAuto;
import com.welnetix.binding.MapInfoBindingBase;
import com.welnetix.features.booking.my_car.CarSelectListener;
import com.welnetix.features.store.adapter.CallContactAdapter;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.structure.routing.PageRequest;
import com.welnetix.utilities.LanguageHelper;
import com.welnetix.utilities.analytics.AnalyticsEvents;
import com.welnetix.utilities.analytics.ScreenNames;
import com.velvedex.parser.GsonProvider;
import com.torbeza.generateUrl.DetailManager;
import com.torbeza.model.storelocation.StoreDetailResponseModel;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import library.com.core23library.utilities.AppContext;

public class StoreMapFragment extends BaseFragment implements OnMapReadyCallback {

    /**
     * Passed as the dialog's target request code. onActivityResult does not check it and acts on
     * the result code alone.
     */
    public static int requestCode = 1;

    private GoogleMap googleMap;

    MapInfoBindingBase binding;
    private SupportMapFragment mapFragment;
    private LinearLayoutManager layoutManager;

    StoreDetailResponseModel storeDetail;
    private String[] telNumbers;

    /**
     * Whichever row is tapped, this logs the first result's full tel string, not the number at
     * that position.
     */
    private CarSelectListener phoneCallListener = new CarSelectListener() {
        @Override
        public void onCarSelected(int position) {
            AnalyticsEvents.logCallContactUs(storeDetail.getResults().get(0).getTel());
        }
    };

    public static StoreMapFragment newInstance() {
        Bundle args = new Bundle();
        StoreMapFragment storeFragment = new StoreMapFragment();
        storeFragment.setArguments(args);
        return storeFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is kept when the view is destroyed, but setupViews below runs on every call, so
        // each new view starts a fresh load.
        if (binding == null) {
            binding = (MapInfoBindingBase) DataBindingUtil.inflate(inflater, R.layout.fragment_store_detail_fit, container, false);
        }
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        AnalyticsEvents.logScreenView(getActivity(), ScreenNames.contactUsDetailScreen);

        if (!TextUtils.isEmpty(getPageType())) {
            getPresenter().getToolbarController().showToolbar(getPageType(), false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any OK result opens directions, whatever the request code.
        if (resultCode == Activity.RESULT_OK) {
            openDirections();
        }
    }

    private void setupViews() {
        layoutManager = new LinearLayoutManager(AppContext.getInstance().getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        // Tapping the subtitle posts a navigation request for the Facebook page and logs that
        // event.
        binding.subTitle.setOnClickListener((View v) -> onFacebookClick(v));
        loadStoreDetail();
    }

    private static void onFacebookClick(View v) {
        EventBus.getDefault().post(new PageRequest(AppContext.getInstance().getContext().getResources().getString(R.string.facebook_page_id)));
        AnalyticsEvents.logFacebookPage();
    }

    public void loadStoreDetail() {
        // The request asks for one item, the headquarters id from resources, wrapped in a
        // one-element list.
        String endPoint = DetailManager.getDetailItemUrl(getContext(), new ArrayList<String>(Collections.singletonList(AppContext.getInstance().getContext().getString(R.string.itemid_location_hq))), true);

        NetworkRequests.enqueueRequest(getContext(), new StoreResponseCallback(), endPoint, true, getClass(), 0, "none");
    }

    private class StoreResponseCallback implements RequestListener {
        @Override
        public void onResponse(int code, BaseRequest request, String response) {

            // Each response replaces storeDetail, which the map, the menu and the phone listener
            // read later.
            storeDetail = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, StoreDetailResponseModel.class);
            // Only an error code of "0" fills the page; any other code leaves the views untouched.
            if (storeDetail.error_code.equals("0")) {
                if (storeDetail.getResults().size() > 0) {
                    binding.addressText.setText(LanguageHelper.getLocalizedModelText(storeDetail.getResults().get(0).getName()));
                    binding.title.setText(LanguageHelper.getLocalizedModelText(storeDetail.getResults().get(0).getDesc()));
                } else {
                    // With no results, the method returns before the phone list and the map are
                    // set up, so onMapReady never runs without a result at index 0.
                    Toast.makeText(AppContext.getInstance().getContext(), "No data", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (storeDetail.getResults().get(0).getTel().length() > 0) {
                    // The tel field holds comma-separated numbers; "111,222" gives two rows in the
                    // call list.
                    telNumbers = storeDetail.getResults().get(0).getTel().split(",");
                    CallContactAdapter adapter = new CallContactAdapter(telNumbers);
                    adapter.setSelectedPosition(AppContext.getInstance().getContext().getResources().getColor(R.color.color_wht));
                    adapter.setListener(phoneCallListener);
                    binding.recyclerView.setAdapter(adapter);
                }
                // The map is requested only after a non-empty result, because onMapReady reads its
                // coordinates.
                setupMap();

            }
        }

        /**
         * Errors and failures are ignored, so the page stays unfilled and the map is never added.
         */
        @Override
        public void onError(int requestId, BaseRequest request, Exception e) {
        }

        @Override
        public void onFailure(BaseRequest request, int responseCode, Exception e) {
        }
    }

    private void setupMap() {
        // On the first call the map fragment is created and put into frame_map. Later calls reuse
        // it and only ask for the map again.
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
        googleMap = map;
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        // The lat and lng strings go through Double.parseDouble, which throws
        // NumberFormatException on text that is not numeric.
        LatLng latLng = new LatLng(Double.parseDouble(storeDetail.getResults().get(0).getLat()),
                Double.parseDouble(storeDetail.getResults().get(0).getLng()));
        googleMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_fit_auto_icon)));
        // The camera jumps to the marker at zoom level 15, with no animation.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_booking, menu);
        MenuItem menuItem = menu.findItem(R.id.toolbar_booking_location_map);
        // The location item is forced visible here, and its action view's title and icon text are
        // set from string resources.
        menuItem.setVisible(true);

        TextView title = (TextView) menuItem.getActionView().findViewById(R.id.text_location_map);
        TextView icon = (TextView) menuItem.getActionView().findViewById(com.torbeza.R.id.icon);

        title.setText(AppContext.getInstance().getContext().getResources().getString(R.string.store_get_navigate));
        icon.setText(AppContext.getInstance().getContext().getResources().getString(R.string.font_awesome_directions));


        View view = menuItem.getActionView();
        if (view != null) {
            // The tap goes to onLocationSearchClick, which checks that detail data is present
            // before it shows the dialog.
            view.setOnClickListener(v -> onLocationSearchClick(v));
        }
    }

    /**
     * Reads storeDetail, so a tap before a successful load does nothing.
     */
    private void onLocationSearchClick(View v) {
        if (storeDetail == null || storeDetail.getResults() == null || storeDetail.getResults().size() == 0) {
            return;
        }
        showSearchDialog(AppContext.getInstance().getContext().getResources().getString(R.string.search_location_dialog_title),
                AppContext.getInstance().getContext().getResources().getString(R.string.search_location_dialog_desc),
                AppContext.getInstance().getContext().getResources().getString(R.string.search_location_dialog_submit));
        AnalyticsEvents.logContactUs(storeDetail.getResults().get(0).getId());
    }

    private void showSearchDialog(String title, String description, String submitLabel) {
        // Create and show the dialog.
        DialogErrorMsgFitAuto dialog = DialogErrorMsgFitAuto.newInstanceWithClose(title, description, submitLabel, true);
        // The dialog's result comes back to this fragment's onActivityResult, where RESULT_OK
        // opens directions.
        dialog.setTargetFragment(this, requestCode);
        // The fragment's screenName is used as the dialog's tag.
        dialog.show(getFragmentManager(), this.screenName);
    }

    private void openDirections() {
        // The daddr value is "lat,lng" from result 0, so lat "13.7" and lng "100.5" give
        // maps?daddr=13.7,100.5. ACTION_VIEW leaves the choice of app to the system.
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps?daddr=" + storeDetail.getResults().get(0).getLat()
                        + "," + storeDetail.getResults().get(0).getLng())));
    }
}
