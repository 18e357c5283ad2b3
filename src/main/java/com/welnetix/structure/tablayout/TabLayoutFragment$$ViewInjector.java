/*
 * Binds the four views of a TabLayoutFragment by id and clears them again. Unlike the drawer
 * injector, it uses findRequiredView, which fails with the given field description when the layout
 * lacks an id, so every field is non-null after inject. openBooking is stored as a plain View
 * without a cast, and reset nulls the same four fields.
 */
package com.welnetix.structure.tablayout;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

public class TabLayoutFragment$$ViewInjector<T extends TabLayoutFragment> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
    target.mTabLayout = (TabLayout) finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.tab_viewpager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.tab_viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.fit_auto_logo_vertical, "field 'fitAutoLogoVertical'");
    target.fitAutoLogoVertical = (ImageView) finder.castView(view, R.id.fit_auto_logo_vertical, "field 'fitAutoLogoVertical'");
    view = finder.findRequiredView(source, R.id.open_booking, "field 'openBooking'");
    // No castView is needed here, because the field type is View itself.
    target.openBooking = view;
  }

  @Override public void reset(T target) {
    target.mTabLayout = null;
    target.mViewPager = null;
    target.fitAutoLogoVertical = null;
    target.openBooking = null;
  }
}
