/*
 * Holds the shared state for the nearby screen: the injected views, the Play services client and
 * location request, the last coordinates, and the list adapters. The subclass NearbyLocationModule
 * and the controller classes read and write this state through the getters and setters, so they
 * all see one adapter chain and one item manager.
 */
package com.welnetix.features.nearby.modules;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.features.nearby.adapter.NearbyAdapter;
import com.welnetix.features.nearby.controller.NearbyComponents;

import library.com.core23library.utilities.TextViewPlus;

public class NearbyVariableModule extends BaseFragment {

    /**
     * Simple name of the runtime class, for example NearbyLocationModule for that subclass.
     */
    protected final String tag = getClass().getSimpleName();

    @InjectView(R.id.background_list_fragment)
    protected ImageView BackgroundListFragment;
    @InjectView(R.id.recycler_view)
    protected RecyclerView expandableRecyclerview;
    @InjectView(R.id.relative_no_item)
    protected RelativeLayout mRelativeNoItem;
    @InjectView(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    @InjectView(R.id.list_loading)
    protected ProgressBar mListLoading;
    @InjectView(R.id.request_location_service)
    protected TextViewPlus mLocationService;

    protected GoogleApiClient apiClient;
    protected LocationRequest locationRequest;
    /**
     * Both are null until the first location update; loadNearbyList sends nothing while both are
     * empty.
     */
    protected String latitude;
    protected String longitude;
    protected boolean loaded = false;

    /**
     * Must be assigned before any request or location event, since those reach the loader and view
     * controller through it.
     */
    public NearbyComponents components;
    /**
     * The wrapped adapter from the expandable item manager, which the recycler view shows;
     * nearbyList is the inner adapter whose items change.
     */
    protected RecyclerView.Adapter adapter;
    /**
     * Null until the first successful response; the list loader uses that null to decide whether
     * to build the adapters.
     */
    protected NearbyAdapter nearbyList;
    /**
     * Set by restoreState and needed before the first list is filled.
     */
    protected RecyclerViewExpandableItemManager expandableItemManager;
    protected View rootView;

    public NearbyComponents getComponents() {
        return components;
    }

    public ImageView getBackgroundImage() {
        return BackgroundListFragment;
    }

    public RelativeLayout getNoItemLayout() {
        return mRelativeNoItem;
    }

    public RecyclerView getRecyclerView() {
        return expandableRecyclerview;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    public ProgressBar getListLoading() {
        return mListLoading;
    }

    public NearbyAdapter getNearbyList() {
        return nearbyList;
    }

    public void setNearbyList(NearbyAdapter nearbyList) {
        this.nearbyList = nearbyList;
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public RecyclerViewExpandableItemManager getExpandableItemManager() {
        return expandableItemManager;
    }

    public void setExpandableItemManager(RecyclerViewExpandableItemManager expandableItemManager) {
        this.expandableItemManager = expandableItemManager;
    }
}
