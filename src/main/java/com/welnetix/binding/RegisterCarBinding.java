/*
 * Abstract holder for the car-registration form. For name, surname, tel, email, license plate,
 * brand, model, specif and year, it keeps a label text paired with an EditTextPtt or a
 * BestSpinnerPtt. It also holds a title area, login and submit controls, and a CheckBoxPtt with a
 * separate caption text. The protected constructor receives each view from a subclass and assigns
 * it once to a final field, with parameters in the same order as the fields.
 */
package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

import com.welnetix.widget.BestSpinnerPtt;
import com.welnetix.widget.CheckBoxPtt;
import com.welnetix.widget.EditTextPtt;
import com.welnetix.widget.TextViewPtt;

public abstract class RegisterCarBinding extends ViewDataBinding {

  public final TextViewPtt brandLabel;

  public final BestSpinnerPtt brandSpinner;

  public final TextViewPtt emailLabel;

  public final EditTextPtt emailInput;

  public final TextViewPtt licensePlateLabel;

  public final EditTextPtt licensePlateInput;

  public final TextViewPtt modelLabel;

  public final BestSpinnerPtt modelSpinner;

  public final TextViewPtt nameLabel;

  public final EditTextPtt nameInput;

  public final TextViewPtt specifLabel;

  public final BestSpinnerPtt specifSpinner;

  public final TextViewPtt surnameLabel;

  public final EditTextPtt surnameInput;

  public final TextViewPtt telLabel;

  public final EditTextPtt telInput;

  public final TextViewPtt yearLabel;

  public final BestSpinnerPtt yearSpinner;

  /**
   * loginButton and submitButton are TextViewPtt instances, not Buttons.
   */
  public final TextViewPtt loginButton;

  public final TextViewPtt submitButton;

  /**
   * The opt-in control is a CheckBoxPtt, and its caption is the separate receiveText view.
   */
  public final CheckBoxPtt receiveCheckBox;

  public final TextViewPtt receiveText;

  public final TextViewPtt subTitle;

  public final TextViewPtt title;

  public final RelativeLayout titlePage;

  protected RegisterCarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextViewPtt brandLabel, BestSpinnerPtt brandSpinner, TextViewPtt emailLabel,
      EditTextPtt emailInput, TextViewPtt licensePlateLabel, EditTextPtt licensePlateInput,
      TextViewPtt modelLabel, BestSpinnerPtt modelSpinner, TextViewPtt nameLabel,
      EditTextPtt nameInput, TextViewPtt specifLabel, BestSpinnerPtt specifSpinner,
      TextViewPtt surnameLabel, EditTextPtt surnameInput, TextViewPtt telLabel,
      EditTextPtt telInput, TextViewPtt yearLabel, BestSpinnerPtt yearSpinner,
      TextViewPtt loginButton, TextViewPtt submitButton, CheckBoxPtt receiveCheckBox,
      TextViewPtt receiveText, TextViewPtt subTitle, TextViewPtt title,
      RelativeLayout titlePage) {
    // The base class is set up first, and then each final field is assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.brandLabel = brandLabel;
    this.brandSpinner = brandSpinner;
    this.emailLabel = emailLabel;
    this.emailInput = emailInput;
    this.licensePlateLabel = licensePlateLabel;
    this.licensePlateInput = licensePlateInput;
    this.modelLabel = modelLabel;
    this.modelSpinner = modelSpinner;
    this.nameLabel = nameLabel;
    this.nameInput = nameInput;
    this.specifLabel = specifLabel;
    this.specifSpinner = specifSpinner;
    this.surnameLabel = surnameLabel;
    this.surnameInput = surnameInput;
    this.telLabel = telLabel;
    this.telInput = telInput;
    this.yearLabel = yearLabel;
    this.yearSpinner = yearSpinner;
    this.loginButton = loginButton;
    this.submitButton = submitButton;
    this.receiveCheckBox = receiveCheckBox;
    this.receiveText = receiveText;
    this.subTitle = subTitle;
    this.title = title;
    this.titlePage = titlePage;
  }
}
