/*
 * Binds MetroMenuFragment's imageBackground field to the bg_image view in the given source and
 * fails when that view is missing; reset clears the field. The grid itself is looked up separately
 * by the fragment.
 */
package com.welnetix.features.menu.menustyle.style_others.metro;

import android.view.View;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

public class MetroMenuFragment$$ViewInjector<T extends com.welnetix.features.menu.menustyle.style_others.metro.MetroMenuFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bg_image, "field 'imageBackground'");
    target.imageBackground = finder.castView(view, R.id.bg_image, "field 'imageBackground'");
  }

  @Override public void reset(T target) {
    target.imageBackground = null;
  }
}
