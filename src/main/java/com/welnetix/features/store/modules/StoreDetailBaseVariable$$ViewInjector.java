/*
 * Binds the eight view fields of StoreDetailBaseVariable to views found by id, and nulls them on
 * reset. The fields are name labels, description scroll view and web view, map container,
 * background, map image and a time label.
 */
package com.welnetix.features.store.modules;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;
import com.welnetix.widget.TextViewPtt;

public class StoreDetailBaseVariable$$ViewInjector<T extends StoreDetailBaseVariable> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Every lookup is required and cast to the declared field type, so the detail layout must
    // carry all eight ids with matching classes. A missing id or a wrong view class stops
    // injection. The time view's id comes from a second resource class and must match the
    // annotation on that field.
    target.locationNameTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.location_name, "field 'locationNameTextView'"), R.id.location_name, "field 'locationNameTextView'");
    target.brandNameTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.brand_name, "field 'brandNameTextView'"), R.id.brand_name, "field 'brandNameTextView'");
    target.branchDescriptionScrollview = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.brand_branch_scrollview, "field 'branchDescriptionScrollview'"), R.id.brand_branch_scrollview, "field 'branchDescriptionScrollview'");
    target.frame_map = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.frame_map, "field 'frame_map'"), R.id.frame_map, "field 'frame_map'");
    target.descriptionWebview = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.detail_web_desc, "field 'descriptionWebview'"), R.id.detail_web_desc, "field 'descriptionWebview'");
    target.mBackgroundDetailFragment = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.background_detail_fragment, "field 'mBackgroundDetailFragment'"), R.id.background_detail_fragment, "field 'mBackgroundDetailFragment'");
    target.imageMap = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_map, "field 'imageMap'"), R.id.image_map, "field 'imageMap'");
    target.time = (TextViewPtt) finder.castView((View) finder.findRequiredView(source, com.torbeza.R.id.time, "field 'time'"), com.torbeza.R.id.time, "field 'time'");
  }

  /**
   * Clearing these lets the fragment drop view references. Getters such as getFrameMap() then
   * return null until the next inject.
   */
  @Override public void reset(T target) {
    target.locationNameTextView = null;
    target.brandNameTextView = null;
    target.branchDescriptionScrollview = null;
    target.frame_map = null;
    target.descriptionWebview = null;
    target.mBackgroundDetailFragment = null;
    target.imageMap = null;
    target.time = null;
  }
}
