/*
 * A base fragment holds the shared state for the store list screen: injected views, the map
 * fragment and GoogleMap, the adapter, the store list, the marker table, the selected index and
 * the search query. It creates a StoreComponents controller with itself and exposes the state
 * through getters and setters. The controllers therefore read and write this one instance instead
 * of keeping their own copies.
 */
package com.welnetix.features.store.modules;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.features.store.adapter.StoreListAdapter;
import com.welnetix.features.store.controller.StoreComponents;
import com.torbeza.model.storelocation.StoreListModel;

import java.util.HashMap;
import java.util.List;
import java.util.Stack;

/**
 * The Store Base Variable class
 */

public class StoreBaseVariable extends BaseFragment {

    //Variable Initializers

    @InjectView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    @InjectView(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    @InjectView(R.id.background_list_fragment)
    protected ImageView backgroundListFragment;
    @InjectView(R.id.relative_no_item)
    protected RelativeLayout mRelativeNoItem;
    protected View contentView;
    protected SupportMapFragment mapFragment;
    protected GoogleMap map;
    protected StoreListAdapter adapter;
    /**
     * Resolved from the runtime class, so a subclass instance reports its own simple name, such as
     * StoreListVariable.
     */
    protected final String className = getClass().getSimpleName();
    /**
     * Starts as an empty list, so loops over getStores() see size 0 before data arrives. setStores
     * replaces the reference rather than copying it.
     */
    protected List<StoreListModel> stores = new Stack<>();
    /**
     * Maps each pin position to its Marker so a pin can be found again by coordinates. It is
     * cleared together with the map.
     */
    protected HashMap<LatLng, Marker> markers = new HashMap<>();
    /**
     * Index into stores of the highlighted store. The default 0 highlights the first store unless
     * it is changed.
     */
    protected int selectedIndex = 0;
    protected String query = "";
    /**
     * Tapping a marker's info window opens the directions prompt through the controller, so
     * getController() must be non-null by the time the map fires this.
     */
    protected GoogleMap.OnInfoWindowClickListener markerClickListener = new GoogleMap.OnInfoWindowClickListener() {
        @Override
        public void onInfoWindowClick(Marker marker) {
            getController().getMapComponents().showDirectionsDialog(marker);
        }
    };

    protected StoreComponents controller;

    //Getter and Setter

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    public ImageView getBackgroundImage() {
        return backgroundListFragment;
    }

    public RelativeLayout getRelativeNoItem() {
        return mRelativeNoItem;
    }

    /**
     * Returns pageName inherited from the base fragment.
     */
    public String getScreenTitle() {
        return pageName;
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

    public void setAdapter(StoreListAdapter adapter) {
        this.adapter = adapter;
    }

    public StoreListAdapter getAdapter() {
        return adapter;
    }

    public void setStores(List<StoreListModel> stores) {
        this.stores = stores;
    }

    public List<StoreListModel> getStores() {
        return stores;
    }

    public HashMap<LatLng, Marker> getMarkers() {
        return markers;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    public StoreComponents getController() {
        return controller;
    }

    //Lifecycle Methods

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        // The controller is built before the base class does its own view creation.
        // getController() returns null before this point.
        controller = new StoreComponents(this);
        return super.onCreateView(inflater, container, state);
    }

    //Getter and Setter

    public GoogleMap.OnInfoWindowClickListener getMarkerClickListener() {
        return markerClickListener;
    }
}
