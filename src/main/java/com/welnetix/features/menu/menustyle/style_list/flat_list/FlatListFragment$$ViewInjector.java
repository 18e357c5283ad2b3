/*
 * Binds FlatListFragment's list, logo and background fields to views in the inflated layout, and
 * nulls all three in reset. Each id is required, so a layout missing any of them fails at
 * injection.
 */
package com.welnetix.features.menu.menustyle.style_list.flat_list;

import android.view.View;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

public class FlatListFragment$$ViewInjector<T extends com.welnetix.features.menu.menustyle.style_list.flat_list.FlatListFragment>
    implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.flat_recyclerview, "field 'recyclerView'");
    // castView returns the found view as the field's declared type, RecyclerViewWidget here.
    target.recyclerView = finder.castView(view, R.id.flat_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.image_logo, "field 'imageLogo'");
    target.imageLogo = finder.castView(view, R.id.image_logo, "field 'imageLogo'");
    view = finder.findRequiredView(source, R.id.bg_image, "field 'imageBackground'");
    target.imageBackground = finder.castView(view, R.id.bg_image, "field 'imageBackground'");
  }

  @Override
  public void reset(T target) {
    target.recyclerView = null;
    target.imageLogo = null;
    target.imageBackground = null;
  }
}
