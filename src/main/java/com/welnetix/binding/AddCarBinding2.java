/*
 * Declares the views of the add-car form as public final fields, so callers can reach each widget
 * without calling findViewById. A concrete subclass finds the views in the inflated layout and
 * passes them to the constructor. The constructor hands the root view and the local field count to
 * ViewDataBinding, then stores each view in its field. After construction the fields are read
 * only, so the binding keeps pointing at the same widgets for as long as it lives.
 */
package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.welnetix.utilities.SelectableRoundedImageView;
import com.welnetix.widget.BestSpinnerPtt;
import com.welnetix.widget.EditTextPtt;
import com.welnetix.widget.TextViewPtt;

public abstract class AddCarBinding2 extends ViewDataBinding {
    
    public final TextViewPtt addNewCarBrand;
    public final BestSpinnerPtt addNewCarBrandValue;
    public final TextViewPtt addNewCarLicensePlate;
    public final EditTextPtt addNewCarLicensePlateValue;
    public final TextViewPtt addNewCarModel;
    public final BestSpinnerPtt addNewCarModelValue;
    public final TextViewPtt addNewCarName;
    public final EditTextPtt addNewCarNameValue;
    public final TextViewPtt addNewCarSpecif;
    public final BestSpinnerPtt addNewCarSpecifValue;
    public final TextViewPtt addNewCarYear;
    public final BestSpinnerPtt addNewCarYearValue;
    public final LinearLayout buttonAddImageCar;
    public final TextViewPtt buttonSave;
    public final TextViewPtt countName;
    public final TextViewPtt iconTimesCircle;
    public final SelectableRoundedImageView imageCar;
    public final FrameLayout layoutImage;
    public final TextViewPtt textAddImage;

    /**
     * Arguments are matched by position, not by name, so a subclass must supply the views in
     * exactly this parameter order. Neighbouring parameters often share a type, such as the
     * several text view labels. If two of them were swapped, the code would still compile, but
     * each field would point at the other view.
     */
    protected AddCarBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextViewPtt addNewCarBrand
        , BestSpinnerPtt addNewCarBrandValue
        , TextViewPtt addNewCarLicensePlate
        , EditTextPtt addNewCarLicensePlateValue
        , TextViewPtt addNewCarModel
        , BestSpinnerPtt addNewCarModelValue
        , TextViewPtt addNewCarName
        , EditTextPtt addNewCarNameValue
        , TextViewPtt addNewCarSpecif
        , BestSpinnerPtt addNewCarSpecifValue
        , TextViewPtt addNewCarYear
        , BestSpinnerPtt addNewCarYearValue
        , LinearLayout buttonAddImageCar
        , TextViewPtt buttonSave
        , TextViewPtt countName
        , TextViewPtt iconTimesCircle
        , SelectableRoundedImageView imageCar
        , FrameLayout layoutImage
        , TextViewPtt textAddImage
        ) {
        // The base class must be set up before the fields are assigned. _localFieldCount tells it
        // how many observable fields the subclass watches, and AddCarBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.addNewCarBrand = addNewCarBrand;
        this.addNewCarBrandValue = addNewCarBrandValue;
        this.addNewCarLicensePlate = addNewCarLicensePlate;
        this.addNewCarLicensePlateValue = addNewCarLicensePlateValue;
        this.addNewCarModel = addNewCarModel;
        this.addNewCarModelValue = addNewCarModelValue;
        this.addNewCarName = addNewCarName;
        this.addNewCarNameValue = addNewCarNameValue;
        this.addNewCarSpecif = addNewCarSpecif;
        this.addNewCarSpecifValue = addNewCarSpecifValue;
        this.addNewCarYear = addNewCarYear;
        this.addNewCarYearValue = addNewCarYearValue;
        this.buttonAddImageCar = buttonAddImageCar;
        this.buttonSave = buttonSave;
        this.countName = countName;
        this.iconTimesCircle = iconTimesCircle;
        this.imageCar = imageCar;
        this.layoutImage = layoutImage;
        this.textAddImage = textAddImage;
    }
}
