/*
 * Binds the five view fields of FilterCarDialog to views inside a source. inject looks up each id
 * as a required view and casts the result to the field's declared type. reset sets every field
 * back to null.
 */
package com.welnetix.features.product.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.welnetix.widget.BestSpinnerPtt;
import com.welnetix.widget.TextViewPtt;
import com.torbeza.R;

public class FilterCarDialog$$ViewInjector<T extends com.welnetix.features.product.dialog.FilterCarDialog> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with the given field description when an id is absent from the source,
   * so all five views must exist in the layout.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, com.pttdigital.fitauto.R.id.button_close, "field 'buttonClose'");
    target.buttonClose = finder.castView(view, com.pttdigital.fitauto.R.id.button_close, "field 'buttonClose'");
    view = finder.findRequiredView(source, com.pttdigital.fitauto.R.id.button_submit, "field 'buttonSubmit'");
    target.buttonSubmit = finder.castView(view, com.pttdigital.fitauto.R.id.button_submit, "field 'buttonSubmit'");
    view = finder.findRequiredView(source, com.pttdigital.fitauto.R.id.add_new_car_width, "field 'addNewCarWidth'");
    target.addNewCarWidth = finder.castView(view, com.pttdigital.fitauto.R.id.add_new_car_width, "field 'addNewCarWidth'");
    view = finder.findRequiredView(source, com.pttdigital.fitauto.R.id.add_new_car_width_value, "field 'addNewCarWidthValue'");
    target.addNewCarWidthValue = finder.castView(view, com.pttdigital.fitauto.R.id.add_new_car_width_value, "field 'addNewCarWidthValue'");
  }

  /**
   * The fields are nulled so the target no longer holds views from a layout it has let go.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.buttonClose = null;
    target.buttonSubmit = null;
    target.addNewCarWidth = null;
    target.addNewCarWidthValue = null;
  }
}
