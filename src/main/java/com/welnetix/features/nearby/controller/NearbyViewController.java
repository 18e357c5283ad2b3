/*
 * Applies view changes to the nearby fragment: it loads the configured background image, recreates
 * the expandable item manager from saved state, sets up the recycler view and pull-to-refresh, and
 * switches among loading, list and empty states. Each of the four state methods sets the same
 * three views (spinner, empty layout, swipe layout), so each one fully replaces the previous
 * state.
 */
package com.welnetix.features.nearby.controller;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.features.nearby.NearbyFragment;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.DividerItemDecoration;
import com.velvedex.ConfigStore;

import library.com.core23library.utilities.AppContext;

public class NearbyViewController {

    NearbyFragment fragment;

    public NearbyViewController(NearbyFragment fragment){
        this.fragment = fragment;
    }

    public void loadBackground(){
        try {
            // The image id is read from the page config; any exception is printed and the
            // background is left unchanged.
            ImageLoader.getInstance().displayImage(ConfigStore.getInstance().getSetting(fragment.getPageConfig().getMyPageConfig().pageBgImageId), fragment.getBackgroundImage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run before the list loader's populateList, which uses the manager; a null bundle gives
     * a manager with no saved expansion state.
     */
    public void restoreState(Bundle savedInstanceState){
        Parcelable eimSavedState = (savedInstanceState != null) ? savedInstanceState.getParcelable("RecyclerViewExpandableItemManager") : null;
        // expandable item
        fragment.setExpandableItemManager(new RecyclerViewExpandableItemManager(eimSavedState));
    }

    public void showLoading(){
        fragment.getListLoading().setVisibility(View.VISIBLE);
        fragment.getNoItemLayout().setVisibility(View.GONE);
        fragment.getSwipeRefreshLayout().setVisibility(View.GONE);
    }

    /**
     * Used after a successful load and after location or permission is regained: the list is
     * shown, and the spinner and empty layout are hidden.
     */
    public void showRetry(){
        fragment.getListLoading().setVisibility(View.GONE);
        fragment.getNoItemLayout().setVisibility(View.GONE);
        fragment.getSwipeRefreshLayout().setVisibility(View.VISIBLE);
    }

    /**
     * Unlike showLoading, this keeps the swipe layout visible alongside the empty layout.
     */
    public void showEmptyState(){
        fragment.getListLoading().setVisibility(View.GONE);
        fragment.getNoItemLayout().setVisibility(View.VISIBLE);
        fragment.getSwipeRefreshLayout().setVisibility(View.VISIBLE);
    }

    public void hideAll(){
        fragment.getListLoading().setVisibility(View.GONE);
        fragment.getNoItemLayout().setVisibility(View.GONE);
        fragment.getSwipeRefreshLayout().setVisibility(View.GONE);
    }

    /**
     * The layout manager and the divider are built from the application context rather than the
     * fragment's own.
     */
    public void setupRecyclerView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppContext.getInstance().getContext());
        fragment.getRecyclerView().addItemDecoration(new DividerItemDecoration(AppContext.getInstance().getContext()));
        fragment.getRecyclerView().setItemAnimator(new DefaultItemAnimator());
        fragment.getRecyclerView().setLayoutManager(linearLayoutManager);
    }

    /**
     * Each pull calls the fragment's loadNearbyList, which sends a request only when a coordinate
     * is known.
     */
    public void setupSwipeRefresh(){
        fragment.getSwipeRefreshLayout().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fragment.loadNearbyList();
            }
        });
    }

    /**
     * Reports the fragment's page type as the current analytics screen for its activity.
     */
    public void showDialog(){
        AnalyticsTracker.setCurrentScreen(AppContext.getInstance().getContext(), fragment.getActivity(), fragment.getPageType());
    }
}
