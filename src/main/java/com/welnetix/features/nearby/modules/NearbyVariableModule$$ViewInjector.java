/*
 * Binds the module's six view fields to views found by id in the given source, and clears them
 * again. inject must run before any getter or view controller method uses these fields. reset sets
 * each field back to null, after which loadNearbyList skips its request because mListLoading is
 * null.
 */
package com.welnetix.features.nearby.modules;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

import library.com.core23library.utilities.TextViewPlus;

public class NearbyVariableModule$$ViewInjector<T extends NearbyVariableModule> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView raises an error when the id is absent, naming the quoted field in it;
        // castView then checks the view's type.
        view = finder.findRequiredView(source, R.id.background_list_fragment, "field 'BackgroundListFragment'");
        target.BackgroundListFragment = (ImageView) finder.castView(view, R.id.background_list_fragment, "field 'BackgroundListFragment'");
        view = finder.findRequiredView(source, R.id.relative_no_item, "field 'mRelativeNoItem'");
        target.mRelativeNoItem = (RelativeLayout) finder.castView(view, R.id.relative_no_item, "field 'mRelativeNoItem'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'expandableRecyclerview'");
        target.expandableRecyclerview = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'expandableRecyclerview'");
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.list_loading, "field 'mListLoading'");
        target.mListLoading = (ProgressBar) finder.castView(view, R.id.list_loading, "field 'mListLoading'");
        view = finder.findRequiredView(source, R.id.request_location_service, "field 'mLocationService'");
        target.mLocationService = (TextViewPlus) finder.castView(view, R.id.request_location_service, "field 'mLocationService'");
    }

    @Override
    public void reset(T target) {
        target.BackgroundListFragment = null;
        target.mRelativeNoItem = null;
        target.expandableRecyclerview = null;
        target.mSwipeRefreshLayout = null;
        target.mListLoading = null;
        target.mLocationService = null;
    }
}
