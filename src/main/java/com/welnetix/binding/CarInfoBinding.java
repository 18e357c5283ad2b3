/*
 * Holds sixteen views of a layout as public final fields: text labels, two editable text fields, a
 * rounded profile image and a RelativeLayout panel. The constructor passes the root view and local
 * field count to ViewDataBinding, then stores each view, and nothing here reassigns them
 * afterwards.
 */
package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

import com.welnetix.utilities.SelectableRoundedImageView;
import com.welnetix.widget.EditTextPtt;
import com.welnetix.widget.TextViewPtt;

public abstract class CarInfoBinding extends ViewDataBinding {
    
    public final TextViewPtt titleText;
    public final TextViewPtt subtitleText;
    public final TextViewPtt saveButton;
    public final TextViewPtt labelTwo;
    public final EditTextPtt emailEdit;
    public final TextViewPtt labelThree;
    public final SelectableRoundedImageView profileImage;
    public final RelativeLayout editPanel;
    public final TextViewPtt valueOne;
    public final TextViewPtt firstNameText;
    public final TextViewPtt valueThree;
    public final TextViewPtt lastNameText;
    public final TextViewPtt valueFive;
    public final TextViewPtt bluecardTelText;
    public final TextViewPtt valueSeven;
    public final EditTextPtt telEdit;

    /**
     * Views are matched by position. Most parameters have the same text view type, so a subclass
     * that passes them in the wrong order still compiles but points the fields at the wrong views.
     * Any subclass must follow this exact order.
     */
    protected CarInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextViewPtt titleText
        , TextViewPtt subtitleText
        , TextViewPtt saveButton
        , TextViewPtt labelTwo
        , EditTextPtt emailEdit
        , TextViewPtt labelThree
        , SelectableRoundedImageView profileImage
        , RelativeLayout editPanel
        , TextViewPtt valueOne
        , TextViewPtt firstNameText
        , TextViewPtt valueThree
        , TextViewPtt lastNameText
        , TextViewPtt valueFive
        , TextViewPtt bluecardTelText
        , TextViewPtt valueSeven
        , EditTextPtt telEdit
        ) {
        // The ViewDataBinding base is set up first. Then each argument is copied unchanged into
        // the field with the same name.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.saveButton = saveButton;
        this.labelTwo = labelTwo;
        this.emailEdit = emailEdit;
        this.labelThree = labelThree;
        this.profileImage = profileImage;
        this.editPanel = editPanel;
        this.valueOne = valueOne;
        this.firstNameText = firstNameText;
        this.valueThree = valueThree;
        this.lastNameText = lastNameText;
        this.valueFive = valueFive;
        this.bluecardTelText = bluecardTelText;
        this.valueSeven = valueSeven;
        this.telEdit = telEdit;
    }
}
