/*
 * Connects FilterCarBrandDialogModel's annotated view fields to views found in a source hierarchy,
 * and clears them again. inject finds each id with findRequiredView, casts the view to the field's
 * declared type and assigns it. reset sets the same eleven fields back to null. The dialog's
 * setupViews dereferences these fields, so inject must run before it, and after reset they stay
 * null until the next inject.
 */
package com.welnetix.features.product.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.welnetix.widget.BestSpinnerPtt;
import com.welnetix.widget.TextViewPtt;
import com.torbeza.R;

public class FilterCarBrandDialogModel$$ViewInjector<T extends FilterCarBrandDialogModel> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws an exception naming the field when the id is absent, so a layout
   * missing any of these views fails here rather than with a null pointer later in setupViews.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title id comes from the com.torbeza R class while all other ids come from the app R
    // class, matching the annotations on the fields.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    // castView checks the view's class, so a view of the wrong type in the layout also fails here
    // with the same field description.
    target.title = (TextViewPtt) (TextViewPtt) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, com.pttdigital.fitauto.R.id.add_new_car_brand, "field 'addNewCarBrand'");
    target.addNewCarBrand = (TextViewPtt) (TextViewPtt) finder.castView(view, com.pttdigital.fitauto.R.id.add_new_car_brand, "field 'addNewCarBrand'");
    view = finder.findRequiredView(source, com.pttdigital.fitauto.R.id.add_new_car_brand_value, "field 'addNewCarBrandValue'");
    // The four ...Value fields must be BestSpinnerPtt views in the layout, while the labels and
    // both buttons must be TextViewPtt.
    target.addNewCarBrandValue = (BestSpinnerPtt) (BestSpinnerPtt) finder.castView(view, com.pttdigital.fitauto.R.id.add_new_car_brand_value, "field 'addNewCarBrandValue'");
    view = finder.findRequiredView(source, com.pttdigital.fitauto.R.id.add_new_car_model, "field 'addNewCarModel'");
    target.addNewCarModel = (TextViewPtt) (TextViewPtt) finder.castView(view, com.pttdigital.fitauto.R.id.add_new_car_model, "field 'addNewCarModel'");
    view = finder.findRequiredView(source, com.pttdigital.fitauto.R.id.add_new_car_model_value, "field 'addNewCarModelValue'");
    target.addNewCarModelValue = (BestSpinnerPtt) (BestSpinnerPtt) finder.castView(view, com.pttdigital.fitauto.R.id.add_new_car_model_value, "field 'addNewCarModelValue'");
    view = finder.findRequiredView(source, com.pttdigital.fitauto.R.id.add_new_car_Specif, "field 'addNewCarSpecif'");
    target.addNewCarSpecif = (TextViewPtt) (TextViewPtt) finder.castView(view, com.pttdigital.fitauto.R.id.add_new_car_Specif, "field 'addNewCarSpecif'");
    view = finder.findRequiredView(source, com.pttdigital.fitauto.R.id.add_new_car_Specif_value, "field 'addNewCarSpecifValue'");
    target.addNewCarSpecifValue = (BestSpinnerPtt) (BestSpinnerPtt) finder.castView(view, com.pttdigital.fitauto.R.id.add_new_car_Specif_value, "field 'addNewCarSpecifValue'");
    view = finder.findRequiredView(source, com.pttdigital.fitauto.R.id.add_new_car_year, "field 'addNewCarYear'");
    target.addNewCarYear = (TextViewPtt) (TextViewPtt) finder.castView(view, com.pttdigital.fitauto.R.id.add_new_car_year, "field 'addNewCarYear'");
    view = finder.findRequiredView(source, com.pttdigital.fitauto.R.id.add_new_car_year_value, "field 'addNewCarYearValue'");
    target.addNewCarYearValue = (BestSpinnerPtt) (BestSpinnerPtt) finder.castView(view, com.pttdigital.fitauto.R.id.add_new_car_year_value, "field 'addNewCarYearValue'");
    view = finder.findRequiredView(source, com.pttdigital.fitauto.R.id.button_submit, "field 'buttonSubmit'");
    target.buttonSubmit = (TextViewPtt) (TextViewPtt) finder.castView(view, com.pttdigital.fitauto.R.id.button_submit, "field 'buttonSubmit'");
    view = finder.findRequiredView(source, com.pttdigital.fitauto.R.id.button_close, "field 'buttonClose'");
    target.buttonClose = (TextViewPtt) (TextViewPtt) finder.castView(view, com.pttdigital.fitauto.R.id.button_close, "field 'buttonClose'");
  }

  /**
   * Dropping these references keeps the dialog from holding views after its layout is torn down.
   * Any code that touches the fields after reset sees null.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.addNewCarBrand = null;
    target.addNewCarBrandValue = null;
    target.addNewCarModel = null;
    target.addNewCarModelValue = null;
    target.addNewCarSpecif = null;
    target.addNewCarSpecifValue = null;
    target.addNewCarYear = null;
    target.addNewCarYearValue = null;
    target.buttonSubmit = null;
    target.buttonClose = null;
  }
}
