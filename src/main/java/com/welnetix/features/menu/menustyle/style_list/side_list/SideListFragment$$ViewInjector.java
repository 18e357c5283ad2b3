/*
 * Binds SideListFragment's recyclerView and imageBackground fields to the views with ids
 * recycler_view and bg_image in the given source, and reset clears both fields. findRequiredView
 * fails when a view is missing, and the quoted field name appears in that error.
 */
package com.welnetix.features.menu.menustyle.style_list.side_list;

import android.view.View;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

public class SideListFragment$$ViewInjector<T extends com.welnetix.features.menu.menustyle.style_list.side_list.SideListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.bg_image, "field 'imageBackground'");
    target.imageBackground = finder.castView(view, R.id.bg_image, "field 'imageBackground'");
  }

  @Override public void reset(T target) {
    target.recyclerView = null;
    target.imageBackground = null;
  }
}
