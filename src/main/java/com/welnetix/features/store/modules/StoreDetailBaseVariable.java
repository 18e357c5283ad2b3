/*
 * A base fragment holds the shared state of the store detail screen: injected views, the store id
 * and address, the map fragment, the GoogleMap and selected marker, the loaded detail model and
 * the description text. It creates a DetailComponents controller with itself in onCreateView. The
 * controllers use the getters and setters here as their common store. Info-window taps on the map
 * go through the controller's action component to a directions prompt.
 */
package com.welnetix.features.store.modules;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.features.store.controller.DetailComponents;
import com.welnetix.widget.TextViewPtt;
import com.torbeza.model.storelocation.StoreDetailModel;

/**
 * The Store Detail Base Variable class
 */

public class StoreDetailBaseVariable extends BaseFragment {

    //Variable Initializers

    @InjectView(R.id.image_map)
    protected ImageView imageMap;
    @InjectView(R.id.detail_web_desc)
    protected WebView descriptionWebview;
    @InjectView(R.id.location_name)
    protected TextView locationNameTextView = null;
    @InjectView(R.id.brand_name)
    protected TextView brandNameTextView = null;
    @InjectView(R.id.brand_branch_scrollview)
    protected ScrollView branchDescriptionScrollview;
    @InjectView(R.id.frame_map)
    protected FrameLayout frame_map;
    @InjectView(R.id.background_detail_fragment)
    protected ImageView mBackgroundDetailFragment;
    @InjectView(com.torbeza.R.id.time)
    protected TextViewPtt time;
    protected View rootView;
    /**
     * storeId and storeAddress have getters but no setters here, so only this class, subclasses or
     * same-package code can assign them.
     */
    protected String storeId;
    protected String storeAddress;
    protected SupportMapFragment mapFragment;
    protected GoogleMap map;
    protected Marker selectedMarker;
    /**
     * Null until setDetail is called, so readers of getDetail() must handle the case where no
     * detail has loaded yet.
     */
    protected StoreDetailModel detail = null;
    /**
     * Starts empty rather than null, so getDescription() returns a non-null string unless a setter
     * passes null.
     */
    protected String description = "";
    protected final String className = getClass().getSimpleName();
    /**
     * Reaching the prompt through getController() requires onCreateView to have run, since the
     * controller is created there.
     */
    protected GoogleMap.OnInfoWindowClickListener markerClickListener = new GoogleMap.OnInfoWindowClickListener() {
        @Override
        public void onInfoWindowClick(Marker marker) {
            getController().getActionController().showDirectionsDialog(marker);
        }
    };
    protected DetailComponents controller;

    //Getter and Setter

    public String getStoreId() {
        return storeId;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setMapFragment(SupportMapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    public SupportMapFragment getMapFragment() {
        return mapFragment;
    }

    public void setMap(GoogleMap map) {
        this.map = map;
    }

    public GoogleMap getMap() {
        return map;
    }

    public void setSelectedMarker(Marker selectedMarker) {
        this.selectedMarker = selectedMarker;
    }

    public Marker getSelectedMarker() {
        return selectedMarker;
    }

    public void setDetail(StoreDetailModel detail) {
        this.detail = detail;
    }

    public StoreDetailModel getDetail() {
        return detail;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public TextView getLocationNameTextView() {
        return locationNameTextView;
    }

    public TextView getBrandNameTextView() {
        return brandNameTextView;
    }

    public FrameLayout getFrameMap() {
        return frame_map;
    }

    public WebView getDescriptionWebview() {
        return descriptionWebview;
    }

    public TextViewPtt getTime() {
        return time;
    }

    public ImageView getBackgroundImage() {
        return mBackgroundDetailFragment;
    }

    public DetailComponents getController() {
        return controller;
    }

    //Lifecycle Methods

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        // The controller is created before delegating to the base class, so it exists once this
        // method returns. Before that, getController() returns null.
        controller = new DetailComponents(this);
        return super.onCreateView(inflater, container, state);
    }

    //Getter and Setter

    public GoogleMap.OnInfoWindowClickListener getMarkerClickListener() {
        return markerClickListener;
    }
}
