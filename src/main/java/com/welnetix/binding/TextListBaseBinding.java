/*
 * Holds the views of a detail list layout as 57 public final fields: 49 TextViewPtt views, seven
 * RelativeLayout rows and one ImageView. The class is abstract and its constructor is protected,
 * so only a subclass can create it, passing every view once in parameter order. The fields are
 * never reassigned after that. Named value views such as brandText, dateText and timeText sit
 * alongside numbered textItem and layoutItem views.
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welnetix.widget.TextViewPtt;

/**
 * It extends ViewDataBinding directly and adds no behavior beyond storing views.
 */
public abstract class TextListBaseBinding extends ViewDataBinding {

    /**
     * The fields are declared in the same order as the constructor parameters and the assignments,
     * so the three lists can be checked one for one.
     */
    public final TextViewPtt textItem01;
    public final TextViewPtt brandText;
    public final TextViewPtt textItem03;
    public final TextViewPtt modelText;
    public final TextViewPtt carNameTitle;
    public final TextViewPtt carNameText;
    public final TextViewPtt textItem07;
    public final TextViewPtt textItem08;
    public final TextViewPtt textItem09;
    public final TextViewPtt textItem10;
    public final TextViewPtt dateText;
    public final TextViewPtt textItem12;
    public final TextViewPtt emailText;
    public final TextViewPtt textItem14;
    public final TextViewPtt registerNumberText;
    public final TextViewPtt countdownText;
    public final TextViewPtt textItem17;
    public final TextViewPtt customerNameText;
    public final TextViewPtt textItem19;
    public final TextViewPtt noteText;
    /**
     * firstServiceLayout, secondServiceLayout and thirdServiceLayout are declared TextViewPtt, so
     * only text view calls apply to them. noteLayout and the layoutItem fields, by contrast, are
     * RelativeLayout.
     */
    public final TextViewPtt firstServiceLayout;
    public final TextViewPtt firstServiceText;
    public final TextViewPtt thirdServiceLayout;
    public final TextViewPtt thirdServiceText;
    public final TextViewPtt textItem25;
    public final TextViewPtt secondServiceLayout;
    public final TextViewPtt secondServiceText;
    public final TextViewPtt textItem28;
    public final TextViewPtt variantText;
    public final TextViewPtt textItem30;
    public final TextViewPtt textItem31;
    public final TextViewPtt locationText;
    public final TextViewPtt textItem33;
    public final TextViewPtt textItem34;
    public final TextViewPtt telText;
    public final TextViewPtt textItem36;
    public final TextViewPtt timeText;
    public final TextViewPtt textItem38;
    public final TextViewPtt yearText;
    public final TextViewPtt confirmButton;
    public final TextViewPtt textItem41;
    public final TextViewPtt textItem42;
    public final TextViewPtt textItem43;
    public final TextViewPtt textItem44;
    /**
     * iconItem01 is the only ImageView among the fields.
     */
    public final ImageView iconItem01;
    public final TextViewPtt textItem45;
    public final TextViewPtt textItem46;
    /**
     * There are seven RelativeLayout fields: layoutItem01 to 03, noteLayout, layoutItem05,
     * layoutItem06, and layoutItem07, which is declared after textItem49.
     */
    public final RelativeLayout layoutItem01;
    public final RelativeLayout layoutItem02;
    public final RelativeLayout layoutItem03;
    public final RelativeLayout noteLayout;
    public final RelativeLayout layoutItem05;
    public final RelativeLayout layoutItem06;
    public final TextViewPtt textItem47;
    public final TextViewPtt textItem48;
    public final TextViewPtt textItem49;
    public final RelativeLayout layoutItem07;

    /**
     * There are 57 positional arguments after localFieldCount, and 49 of them are TextViewPtt. A
     * misordered caller still compiles but binds the wrong views, so a subclass must pass them in
     * exactly this order.
     */
    protected TextListBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , TextViewPtt textItem01
        , TextViewPtt brandText
        , TextViewPtt textItem03
        , TextViewPtt modelText
        , TextViewPtt carNameTitle
        , TextViewPtt carNameText
        , TextViewPtt textItem07
        , TextViewPtt textItem08
        , TextViewPtt textItem09
        , TextViewPtt textItem10
        , TextViewPtt dateText
        , TextViewPtt textItem12
        , TextViewPtt emailText
        , TextViewPtt textItem14
        , TextViewPtt registerNumberText
        , TextViewPtt countdownText
        , TextViewPtt textItem17
        , TextViewPtt customerNameText
        , TextViewPtt textItem19
        , TextViewPtt noteText
        , TextViewPtt firstServiceLayout
        , TextViewPtt firstServiceText
        , TextViewPtt thirdServiceLayout
        , TextViewPtt thirdServiceText
        , TextViewPtt textItem25
        , TextViewPtt secondServiceLayout
        , TextViewPtt secondServiceText
        , TextViewPtt textItem28
        , TextViewPtt variantText
        , TextViewPtt textItem30
        , TextViewPtt textItem31
        , TextViewPtt locationText
        , TextViewPtt textItem33
        , TextViewPtt textItem34
        , TextViewPtt telText
        , TextViewPtt textItem36
        , TextViewPtt timeText
        , TextViewPtt textItem38
        , TextViewPtt yearText
        , TextViewPtt confirmButton
        , TextViewPtt textItem41
        , TextViewPtt textItem42
        , TextViewPtt textItem43
        , TextViewPtt textItem44
        , ImageView iconItem01
        , TextViewPtt textItem45
        , TextViewPtt textItem46
        , RelativeLayout layoutItem01
        , RelativeLayout layoutItem02
        , RelativeLayout layoutItem03
        , RelativeLayout noteLayout
        , RelativeLayout layoutItem05
        , RelativeLayout layoutItem06
        , TextViewPtt textItem47
        , TextViewPtt textItem48
        , TextViewPtt textItem49
        , RelativeLayout layoutItem07
        ) {
        // This call must come first, and ViewDataBinding uses localFieldCount to size its
        // observed-field slots.
        super(bindingComponent, root_, localFieldCount);
        // These are plain assignments with no null checks, so each field holds exactly what was
        // passed in, null included.
        this.textItem01 = textItem01;
        this.brandText = brandText;
        this.textItem03 = textItem03;
        this.modelText = modelText;
        this.carNameTitle = carNameTitle;
        this.carNameText = carNameText;
        this.textItem07 = textItem07;
        this.textItem08 = textItem08;
        this.textItem09 = textItem09;
        this.textItem10 = textItem10;
        this.dateText = dateText;
        this.textItem12 = textItem12;
        this.emailText = emailText;
        this.textItem14 = textItem14;
        this.registerNumberText = registerNumberText;
        this.countdownText = countdownText;
        this.textItem17 = textItem17;
        this.customerNameText = customerNameText;
        this.textItem19 = textItem19;
        this.noteText = noteText;
        this.firstServiceLayout = firstServiceLayout;
        this.firstServiceText = firstServiceText;
        this.thirdServiceLayout = thirdServiceLayout;
        this.thirdServiceText = thirdServiceText;
        this.textItem25 = textItem25;
        this.secondServiceLayout = secondServiceLayout;
        this.secondServiceText = secondServiceText;
        this.textItem28 = textItem28;
        this.variantText = variantText;
        this.textItem30 = textItem30;
        this.textItem31 = textItem31;
        this.locationText = locationText;
        this.textItem33 = textItem33;
        this.textItem34 = textItem34;
        this.telText = telText;
        this.textItem36 = textItem36;
        this.timeText = timeText;
        this.textItem38 = textItem38;
        this.yearText = yearText;
        this.confirmButton = confirmButton;
        this.textItem41 = textItem41;
        this.textItem42 = textItem42;
        this.textItem43 = textItem43;
        this.textItem44 = textItem44;
        // iconItem01 sits between textItem44 and textItem45 in the fields, the parameters and
        // these assignments. Inserting a view means keeping all three positions aligned.
        this.iconItem01 = iconItem01;
        this.textItem45 = textItem45;
        this.textItem46 = textItem46;
        this.layoutItem01 = layoutItem01;
        this.layoutItem02 = layoutItem02;
        this.layoutItem03 = layoutItem03;
        this.noteLayout = noteLayout;
        this.layoutItem05 = layoutItem05;
        this.layoutItem06 = layoutItem06;
        this.textItem47 = textItem47;
        this.textItem48 = textItem48;
        this.textItem49 = textItem49;
        // layoutItem07 is the last parameter and the last assignment.
        this.layoutItem07 = layoutItem07;
    }

}
