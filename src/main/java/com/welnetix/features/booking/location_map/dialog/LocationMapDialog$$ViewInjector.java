/*
 * Binds the dialog's list and title fields: inject looks up each required view by id in the source
 * and casts it into the matching field of the target, and reset sets both fields back to null.
 * LocationMapDialog triggers inject from onCreateView after inflating its layout.
 */
package com.welnetix.features.booking.location_map.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

public class LocationMapDialog$$ViewInjector<T extends com.welnetix.features.booking.location_map.dialog.LocationMapDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, com.torbeza.R.id.title, "field 'title'");
    target.title = finder.castView(view, com.torbeza.R.id.title, "field 'title'");
  }

  @Override public void reset(T target) {
    target.list = null;
    target.title = null;
  }
}
