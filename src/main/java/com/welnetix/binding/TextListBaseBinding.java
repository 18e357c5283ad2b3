package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welnetix.widget.TextViewPtt;

/**
 * Holds 49 text views, one icon and seven row layouts as public fields; the declared order is not
 * numeric, with iconItem01 after textItem44 and textItem47 to 49 after layoutItem06.
 */
public abstract class TextListBaseBinding extends ViewDataBinding {

    public final TextViewPtt textItem01;
    public final TextViewPtt textItem02;
    public final TextViewPtt textItem03;
    public final TextViewPtt textItem04;
    public final TextViewPtt textItem05;
    public final TextViewPtt textItem06;
    public final TextViewPtt textItem07;
    public final TextViewPtt textItem08;
    public final TextViewPtt textItem09;
    public final TextViewPtt textItem10;
    public final TextViewPtt textItem11;
    public final TextViewPtt textItem12;
    public final TextViewPtt textItem13;
    public final TextViewPtt textItem14;
    public final TextViewPtt textItem15;
    public final TextViewPtt textItem16;
    public final TextViewPtt textItem17;
    public final TextViewPtt textItem18;
    public final TextViewPtt textItem19;
    public final TextViewPtt textItem20;
    public final TextViewPtt textItem21;
    public final TextViewPtt textItem22;
    public final TextViewPtt textItem23;
    public final TextViewPtt textItem24;
    public final TextViewPtt textItem25;
    public final TextViewPtt textItem26;
    public final TextViewPtt textItem27;
    public final TextViewPtt textItem28;
    public final TextViewPtt textItem29;
    public final TextViewPtt textItem30;
    public final TextViewPtt textItem31;
    public final TextViewPtt textItem32;
    public final TextViewPtt textItem33;
    public final TextViewPtt textItem34;
    public final TextViewPtt textItem35;
    public final TextViewPtt textItem36;
    public final TextViewPtt textItem37;
    public final TextViewPtt textItem38;
    public final TextViewPtt textItem39;
    public final TextViewPtt textItem40;
    public final TextViewPtt textItem41;
    public final TextViewPtt textItem42;
    public final TextViewPtt textItem43;
    public final TextViewPtt textItem44;
    public final ImageView iconItem01;
    public final TextViewPtt textItem45;
    public final TextViewPtt textItem46;
    public final RelativeLayout layoutItem01;
    public final RelativeLayout layoutItem02;
    public final RelativeLayout layoutItem03;
    public final RelativeLayout layoutItem04;
    public final RelativeLayout layoutItem05;
    public final RelativeLayout layoutItem06;
    public final TextViewPtt textItem47;
    public final TextViewPtt textItem48;
    public final TextViewPtt textItem49;
    public final RelativeLayout layoutItem07;

    /**
     * Subclasses must pass views in this declared order, including the non-numeric tail; most
     * parameters share the TextViewPtt type, so a misplaced argument still compiles and shows up
     * only as text in the wrong view.
     */
    protected TextListBaseBinding(android.databinding.d bindingComponent, View root_, int localFieldCount
        , TextViewPtt textItem01
        , TextViewPtt textItem02
        , TextViewPtt textItem03
        , TextViewPtt textItem04
        , TextViewPtt textItem05
        , TextViewPtt textItem06
        , TextViewPtt textItem07
        , TextViewPtt textItem08
        , TextViewPtt textItem09
        , TextViewPtt textItem10
        , TextViewPtt textItem11
        , TextViewPtt textItem12
        , TextViewPtt textItem13
        , TextViewPtt textItem14
        , TextViewPtt textItem15
        , TextViewPtt textItem16
        , TextViewPtt textItem17
        , TextViewPtt textItem18
        , TextViewPtt textItem19
        , TextViewPtt textItem20
        , TextViewPtt textItem21
        , TextViewPtt textItem22
        , TextViewPtt textItem23
        , TextViewPtt textItem24
        , TextViewPtt textItem25
        , TextViewPtt textItem26
        , TextViewPtt textItem27
        , TextViewPtt textItem28
        , TextViewPtt textItem29
        , TextViewPtt textItem30
        , TextViewPtt textItem31
        , TextViewPtt textItem32
        , TextViewPtt textItem33
        , TextViewPtt textItem34
        , TextViewPtt textItem35
        , TextViewPtt textItem36
        , TextViewPtt textItem37
        , TextViewPtt textItem38
        , TextViewPtt textItem39
        , TextViewPtt textItem40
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
        , RelativeLayout layoutItem04
        , RelativeLayout layoutItem05
        , RelativeLayout layoutItem06
        , TextViewPtt textItem47
        , TextViewPtt textItem48
        , TextViewPtt textItem49
        , RelativeLayout layoutItem07
        ) {
        // localFieldCount goes to ViewDataBinding and sets how many observable fields are tracked;
        // the view references below play no part in it.
        super(bindingComponent, root_, localFieldCount);
        this.textItem01 = textItem01;
        this.textItem02 = textItem02;
        this.textItem03 = textItem03;
        this.textItem04 = textItem04;
        this.textItem05 = textItem05;
        this.textItem06 = textItem06;
        this.textItem07 = textItem07;
        this.textItem08 = textItem08;
        this.textItem09 = textItem09;
        this.textItem10 = textItem10;
        this.textItem11 = textItem11;
        this.textItem12 = textItem12;
        this.textItem13 = textItem13;
        this.textItem14 = textItem14;
        this.textItem15 = textItem15;
        this.textItem16 = textItem16;
        this.textItem17 = textItem17;
        this.textItem18 = textItem18;
        this.textItem19 = textItem19;
        this.textItem20 = textItem20;
        this.textItem21 = textItem21;
        this.textItem22 = textItem22;
        this.textItem23 = textItem23;
        this.textItem24 = textItem24;
        this.textItem25 = textItem25;
        this.textItem26 = textItem26;
        this.textItem27 = textItem27;
        this.textItem28 = textItem28;
        this.textItem29 = textItem29;
        this.textItem30 = textItem30;
        this.textItem31 = textItem31;
        this.textItem32 = textItem32;
        this.textItem33 = textItem33;
        this.textItem34 = textItem34;
        this.textItem35 = textItem35;
        this.textItem36 = textItem36;
        this.textItem37 = textItem37;
        this.textItem38 = textItem38;
        this.textItem39 = textItem39;
        this.textItem40 = textItem40;
        this.textItem41 = textItem41;
        this.textItem42 = textItem42;
        this.textItem43 = textItem43;
        this.textItem44 = textItem44;
        this.iconItem01 = iconItem01;
        this.textItem45 = textItem45;
        this.textItem46 = textItem46;
        this.layoutItem01 = layoutItem01;
        this.layoutItem02 = layoutItem02;
        this.layoutItem03 = layoutItem03;
        this.layoutItem04 = layoutItem04;
        this.layoutItem05 = layoutItem05;
        this.layoutItem06 = layoutItem06;
        this.textItem47 = textItem47;
        this.textItem48 = textItem48;
        this.textItem49 = textItem49;
        this.layoutItem07 = layoutItem07;
    }

}
