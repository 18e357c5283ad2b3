/*
 * Binds the detail fragment's thirteen view fields to views found in a source through a
 * ButterKnife Finder, and clears them again. inject looks each view up by resource id as a
 * required view and casts it to the field's declared type, passing the quoted field name as the
 * description used in the finder's error messages. reset nulls the same thirteen fields so the
 * fragment stops holding views once its layout is released.
 */
package com.welnetix.features.store.FitAuto;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;
import com.welnetix.widget.TextViewPtt;

import library.com.core23library.utilities.TextViewPlus;

public class StoreDetailFitFragment$$ViewInjector<T extends StoreDetailFitFragment> implements ButterKnife.Injector<T> {
  /**
   * Each pair reuses the local view variable; a required lookup fails instead of returning null,
   * so a layout missing any of these ids stops injection at that step, and a view of the wrong
   * type fails in castView.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.background_detail_fragment, "field 'backgroundDetailFragment'");
    target.backgroundDetailFragment = finder.castView(view, R.id.background_detail_fragment, "field 'backgroundDetailFragment'");
    view = finder.findRequiredView(source, R.id.frame_map, "field 'frameMap'");
    target.frameMap = finder.castView(view, R.id.frame_map, "field 'frameMap'");
    view = finder.findRequiredView(source, R.id.image_map, "field 'imageMap'");
    target.imageMap = finder.castView(view, R.id.image_map, "field 'imageMap'");
    view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.distance, "field 'distance'");
    view = finder.findRequiredView(source, R.id.location_name, "field 'locationName'");
    target.locationName = finder.castView(view, R.id.location_name, "field 'locationName'");
    view = finder.findRequiredView(source, R.id.icon_marker, "field 'iconMarker'");
    target.iconMarker = finder.castView(view, R.id.icon_marker, "field 'iconMarker'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.list_phone, "field 'listPhone'");
    target.listPhone = finder.castView(view, R.id.list_phone, "field 'listPhone'");
    view = finder.findRequiredView(source, R.id.brand_name, "field 'brandName'");
    target.brandName = finder.castView(view, R.id.brand_name, "field 'brandName'");
    view = finder.findRequiredView(source, R.id.detail_web_desc, "field 'detailWebDesc'");
    target.detailWebDesc = finder.castView(view, R.id.detail_web_desc, "field 'detailWebDesc'");
    view = finder.findRequiredView(source, R.id.brand_branch_scrollview, "field 'brandBranchScrollview'");
    target.brandBranchScrollview = finder.castView(view, R.id.brand_branch_scrollview, "field 'brandBranchScrollview'");
    view = finder.findRequiredView(source, R.id.icon_time, "field 'iconTime'");
    target.iconTime = finder.castView(view, R.id.icon_time, "field 'iconTime'");
    // The time view's id comes from com.torbeza.R rather than the app's R class, matching the
    // annotation on the fragment's time field.
    view = finder.findRequiredView(source, com.torbeza.R.id.time, "field 'time'");
    target.time = finder.castView(view, com.torbeza.R.id.time, "field 'time'");
  }

  /**
   * Clears exactly the fields set by inject, in the same order, so adding a binding to inject
   * needs a matching line here.
   */
  @Override public void reset(T target) {
    target.backgroundDetailFragment = null;
    target.frameMap = null;
    target.imageMap = null;
    target.distance = null;
    target.locationName = null;
    target.iconMarker = null;
    target.address = null;
    target.listPhone = null;
    target.brandName = null;
    target.detailWebDesc = null;
    target.brandBranchScrollview = null;
    target.iconTime = null;
    target.time = null;
  }
}
