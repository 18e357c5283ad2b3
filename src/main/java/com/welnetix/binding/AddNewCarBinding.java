/*
 * Abstract holder of typed references to the views of the add-new-car form. It covers a toolbar
 * with back and submit controls, title texts, and, for each of tel, email, license plate, brand,
 * model, specif and year, a RelativeLayout, a label and an input or spinner. A subclass resolves
 * the views and passes them to the protected constructor, which stores each in a final field. The
 * constructor's parameter order differs from the field order, so callers must follow the parameter
 * list.
 */
package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welnetix.widget.BestSpinnerPtt;
import com.welnetix.widget.EditTextPtt;
import com.welnetix.widget.TextViewPtt;

public abstract class AddNewCarBinding extends ViewDataBinding {
  public final TextViewPtt backLabel;

  public final TextViewPtt brandLabel;

  /**
   * Brand, model, specif and year are chosen from BestSpinnerPtt spinners, while tel, email and
   * license plate are typed into EditTextPtt inputs.
   */
  public final BestSpinnerPtt brandSpinner;

  public final TextViewPtt emailLabel;

  public final EditTextPtt emailInput;

  public final TextViewPtt licensePlateLabel;

  public final EditTextPtt licensePlateInput;

  public final TextViewPtt modelLabel;

  public final BestSpinnerPtt modelSpinner;

  public final TextViewPtt specifLabel;

  public final BestSpinnerPtt specifSpinner;

  public final TextViewPtt telLabel;

  public final EditTextPtt telInput;

  /**
   * The submit control is a TextViewPtt, not a Button.
   */
  public final TextViewPtt submitButton;

  public final TextViewPtt yearLabel;

  public final BestSpinnerPtt yearSpinner;

  public final TextViewPtt backIcon;

  public final LinearLayout backLayout;

  public final RelativeLayout brandLayout;

  public final RelativeLayout emailLayout;

  public final RelativeLayout licensePlateLayout;

  public final RelativeLayout modelLayout;

  public final RelativeLayout specifLayout;

  public final RelativeLayout telLayout;

  public final RelativeLayout yearLayout;

  public final TextViewPtt subTitle;

  public final TextViewPtt title;

  /**
   * Holds the FrameLayout that the subclass resolves from the toolbar_form id.
   */
  public final FrameLayout toolbar;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. backLabel,
   * submitButton and the layouts follow the field views in this list, even though backLabel is the
   * first field declared.
   */
  protected AddNewCarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextViewPtt brandLabel, BestSpinnerPtt brandSpinner,
      TextViewPtt emailLabel, EditTextPtt emailInput, TextViewPtt licensePlateLabel,
      EditTextPtt licensePlateInput, TextViewPtt modelLabel, BestSpinnerPtt modelSpinner,
      TextViewPtt specifLabel, BestSpinnerPtt specifSpinner, TextViewPtt telLabel,
      EditTextPtt telInput, TextViewPtt yearLabel, BestSpinnerPtt yearSpinner,
      TextViewPtt backLabel, TextViewPtt submitButton, TextViewPtt backIcon, LinearLayout backLayout,
      RelativeLayout brandLayout, RelativeLayout emailLayout, RelativeLayout licensePlateLayout,
      RelativeLayout modelLayout, RelativeLayout specifLayout, RelativeLayout telLayout,
      RelativeLayout yearLayout, TextViewPtt subTitle, TextViewPtt title, FrameLayout toolbar) {
    // The base class is initialised before any view is assigned. Every field is final, so each
    // must be set here exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.backLabel = backLabel;
    this.brandLabel = brandLabel;
    this.brandSpinner = brandSpinner;
    this.emailLabel = emailLabel;
    this.emailInput = emailInput;
    this.licensePlateLabel = licensePlateLabel;
    this.licensePlateInput = licensePlateInput;
    this.modelLabel = modelLabel;
    this.modelSpinner = modelSpinner;
    this.specifLabel = specifLabel;
    this.specifSpinner = specifSpinner;
    this.telLabel = telLabel;
    this.telInput = telInput;
    this.submitButton = submitButton;
    this.yearLabel = yearLabel;
    this.yearSpinner = yearSpinner;
    this.backIcon = backIcon;
    this.backLayout = backLayout;
    this.brandLayout = brandLayout;
    this.emailLayout = emailLayout;
    this.licensePlateLayout = licensePlateLayout;
    this.modelLayout = modelLayout;
    this.specifLayout = specifLayout;
    this.telLayout = telLayout;
    this.yearLayout = yearLayout;
    this.subTitle = subTitle;
    this.title = title;
    this.toolbar = toolbar;
  }
}
