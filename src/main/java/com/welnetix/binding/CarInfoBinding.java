package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

import com.welnetix.utilities.SelectableRoundedImageView;
import com.welnetix.widget.EditTextPtt;
import com.welnetix.widget.TextViewPtt;

/**
 * Abstract binding holding car info views as public final fields; no implementation that fills
 * them appears alongside it.
 */
public abstract class CarInfoBinding extends ViewDataBinding {
    
    public final TextViewPtt titleText;
    public final TextViewPtt subtitleText;
    public final TextViewPtt labelOne;
    public final TextViewPtt labelTwo;
    public final EditTextPtt inputOne;
    public final TextViewPtt labelThree;
    public final SelectableRoundedImageView photoImage;
    public final RelativeLayout contentLayout;
    public final TextViewPtt valueOne;
    public final TextViewPtt valueTwo;
    public final TextViewPtt valueThree;
    public final TextViewPtt valueFour;
    public final TextViewPtt valueFive;
    public final TextViewPtt valueSix;
    public final TextViewPtt valueSeven;
    public final EditTextPtt inputTwo;

    /**
     * A subclass must pass views in this declared order, which is not alphabetical; a swap of two
     * same-typed views would compile but wire the wrong fields.
     */
    protected CarInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextViewPtt titleText
        , TextViewPtt subtitleText
        , TextViewPtt labelOne
        , TextViewPtt labelTwo
        , EditTextPtt inputOne
        , TextViewPtt labelThree
        , SelectableRoundedImageView photoImage
        , RelativeLayout contentLayout
        , TextViewPtt valueOne
        , TextViewPtt valueTwo
        , TextViewPtt valueThree
        , TextViewPtt valueFour
        , TextViewPtt valueFive
        , TextViewPtt valueSix
        , TextViewPtt valueSeven
        , EditTextPtt inputTwo
        ) {
        // The local field count is forwarded to ViewDataBinding to size its observable tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.inputOne = inputOne;
        this.labelThree = labelThree;
        this.photoImage = photoImage;
        this.contentLayout = contentLayout;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
        this.valueSeven = valueSeven;
        this.inputTwo = inputTwo;
    }
}
