/*
 * Binds the nine view fields of FilterCarTireSizeDialog to views inside a source: the title, the
 * close and submit buttons, and a label and spinner for each of three levels (width, ratio and
 * diameter). inject finds each id as a required view and casts it to the field's declared type.
 * reset sets all nine fields back to null.
 */
package com.welnetix.features.product.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.welnetix.widget.BestSpinnerPtt;
import com.welnetix.widget.TextViewPtt;
import com.torbeza.R;

public class FilterCarTireSizeDialog$$ViewInjector<T extends com.welnetix.features.product.dialog.FilterCarTireSizeDialog> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with the quoted field description if an id is missing, so the layout
   * must contain all nine views.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, com.pttdigital.fitauto.R.id.button_close, "field 'buttonClose'");
    target.buttonClose = finder.castView(view, com.pttdigital.fitauto.R.id.button_close, "field 'buttonClose'");
    view = finder.findRequiredView(source, com.pttdigital.fitauto.R.id.button_submit, "field 'buttonSubmit'");
    target.buttonSubmit = finder.castView(view, com.pttdigital.fitauto.R.id.button_submit, "field 'buttonSubmit'");
    // The width pair is the first level of the cascade; its spinner is filled first, straight from
    // the network response.
    view = finder.findRequiredView(source, com.pttdigital.fitauto.R.id.add_new_car_width, "field 'addNewCarWidth'");
    target.addNewCarWidth = finder.castView(view, com.pttdigital.fitauto.R.id.add_new_car_width, "field 'addNewCarWidth'");
    view = finder.findRequiredView(source, com.pttdigital.fitauto.R.id.add_new_car_width_value, "field 'addNewCarWidthValue'");
    target.addNewCarWidthValue = finder.castView(view, com.pttdigital.fitauto.R.id.add_new_car_width_value, "field 'addNewCarWidthValue'");
    // The ratio pair is the second level; its spinner only gets entries after a width is chosen.
    view = finder.findRequiredView(source, com.pttdigital.fitauto.R.id.add_new_car_ratio, "field 'addNewCarRatio'");
    target.addNewCarRatio = finder.castView(view, com.pttdigital.fitauto.R.id.add_new_car_ratio, "field 'addNewCarRatio'");
    view = finder.findRequiredView(source, com.pttdigital.fitauto.R.id.add_new_car_ratio_value, "field 'addNewCarRatioValue'");
    target.addNewCarRatioValue = finder.castView(view, com.pttdigital.fitauto.R.id.add_new_car_ratio_value, "field 'addNewCarRatioValue'");
    // The diameter pair is the last level; its spinner is filled once a ratio is chosen.
    view = finder.findRequiredView(source, com.pttdigital.fitauto.R.id.add_new_car_diameter, "field 'addNewCarDiameter'");
    target.addNewCarDiameter = finder.castView(view, com.pttdigital.fitauto.R.id.add_new_car_diameter, "field 'addNewCarDiameter'");
    view = finder.findRequiredView(source, com.pttdigital.fitauto.R.id.add_new_car_diameter_value, "field 'addNewCarDiameterValue'");
    target.addNewCarDiameterValue = finder.castView(view, com.pttdigital.fitauto.R.id.add_new_car_diameter_value, "field 'addNewCarDiameterValue'");
  }

  /**
   * Every field the inject method sets is cleared here, so the target keeps no views after reset.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.buttonClose = null;
    target.buttonSubmit = null;
    target.addNewCarWidth = null;
    target.addNewCarWidthValue = null;
    target.addNewCarRatio = null;
    target.addNewCarRatioValue = null;
    target.addNewCarDiameter = null;
    target.addNewCarDiameterValue = null;
  }
}
