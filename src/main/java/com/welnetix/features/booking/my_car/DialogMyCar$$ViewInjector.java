/*
 * Binds the four view fields of a DialogMyCar to views found by id in the inflated layout, and
 * clears them again on reset. ButterKnife.inject on the dialog leads here. Each lookup is
 * required, so a layout without one of these ids fails with an error naming the field.
 */
package com.welnetix.features.booking.my_car;

import android.view.View;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

public class DialogMyCar$$ViewInjector<T extends DialogMyCar> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.button_close, "field 'buttonClose'");
    target.buttonClose = finder.castView(view, R.id.button_close, "field 'buttonClose'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.add_new_car, "field 'addNewCar'");
    target.addNewCar = finder.castView(view, R.id.add_new_car, "field 'addNewCar'");
    // The title id comes from the com.torbeza resource package, matching the field annotation.
    view = finder.findRequiredView(source, com.torbeza.R.id.title, "field 'title'");
    target.title = finder.castView(view, com.torbeza.R.id.title, "field 'title'");
  }

  /**
   * Drops every view reference, so the fragment holds no views after reset.
   */
  @Override public void reset(T target) {
    target.buttonClose = null;
    target.list = null;
    target.addNewCar = null;
    target.title = null;
  }
}
