/*
 * Holds the booking form's views as 28 public final fields that a subclass fills once through the
 * protected constructor. Calendar, my car, service and store each get five views: a background
 * FrameLayout, an icon, a title, a value text and a RelativeLayout. The other eight fields cover
 * the page title, the annotation row and the submit view. No method here reads or changes the
 * fields after construction.
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welnetix.widget.TextViewPtt;

/**
 * The class is abstract, so an instance only comes from a subclass that finds the views and
 * supplies them.
 */
public abstract class FormBookingBaseBinding extends ViewDataBinding {

    public final FrameLayout bgCalendar;
    public final FrameLayout bgMyCar;
    public final FrameLayout bgService;
    public final FrameLayout bgStore;
    public final TextViewPtt iconCalendar;
    public final TextViewPtt iconMyCar;
    public final TextViewPtt iconService;
    public final TextViewPtt iconStore;
    public final TextViewPtt titleCalendar;
    public final TextViewPtt titleMyCar;
    public final TextViewPtt titleService;
    public final TextViewPtt titleStore;
    public final TextViewPtt iconAnnotation;
    public final ImageView iconTitle;
    public final RelativeLayout layoutAnnotation;
    public final RelativeLayout layoutCalendar;
    public final RelativeLayout layoutMyCar;
    public final RelativeLayout layoutService;
    public final RelativeLayout layoutStore;
    public final TextViewPtt subTitle;
    public final TextViewPtt submitFormBooking;
    public final TextViewPtt textAnnotation;
    public final TextViewPtt title;
    /**
     * titlePage is a RelativeLayout, not a text view like title and subTitle.
     */
    public final RelativeLayout titlePage;
    public final TextViewPtt valueCalendar;
    public final TextViewPtt valueMyCar;
    public final TextViewPtt valueService;
    public final TextViewPtt valueStore;

    /**
     * The arguments are positional, and most share the type TextViewPtt. Swapping two of them
     * still compiles but points the fields at the wrong views, so a subclass must pass them in
     * exactly this order.
     */
    protected FormBookingBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , FrameLayout bgCalendar
        , FrameLayout bgMyCar
        , FrameLayout bgService
        , FrameLayout bgStore
        , TextViewPtt iconCalendar
        , TextViewPtt iconMyCar
        , TextViewPtt iconService
        , TextViewPtt iconStore
        , TextViewPtt titleCalendar
        , TextViewPtt titleMyCar
        , TextViewPtt titleService
        , TextViewPtt titleStore
        , TextViewPtt iconAnnotation
        , ImageView iconTitle
        , RelativeLayout layoutAnnotation
        , RelativeLayout layoutCalendar
        , RelativeLayout layoutMyCar
        , RelativeLayout layoutService
        , RelativeLayout layoutStore
        , TextViewPtt subTitle
        , TextViewPtt submitFormBooking
        , TextViewPtt textAnnotation
        , TextViewPtt title
        , RelativeLayout titlePage
        , TextViewPtt valueCalendar
        , TextViewPtt valueMyCar
        , TextViewPtt valueService
        , TextViewPtt valueStore
        ) {
        // ViewDataBinding sizes its observed-field slots from localFieldCount, and
        // FormBookingBinding passes 0 for it.
        super(bindingComponent, root_, localFieldCount);
        // Each view is stored as given, with no null check, so a null argument stays null in its
        // field.
        this.bgCalendar = bgCalendar;
        this.bgMyCar = bgMyCar;
        this.bgService = bgService;
        this.bgStore = bgStore;
        this.iconCalendar = iconCalendar;
        this.iconMyCar = iconMyCar;
        this.iconService = iconService;
        this.iconStore = iconStore;
        this.titleCalendar = titleCalendar;
        this.titleMyCar = titleMyCar;
        this.titleService = titleService;
        this.titleStore = titleStore;
        this.iconAnnotation = iconAnnotation;
        this.iconTitle = iconTitle;
        this.layoutAnnotation = layoutAnnotation;
        this.layoutCalendar = layoutCalendar;
        this.layoutMyCar = layoutMyCar;
        this.layoutService = layoutService;
        this.layoutStore = layoutStore;
        this.subTitle = subTitle;
        this.submitFormBooking = submitFormBooking;
        this.textAnnotation = textAnnotation;
        this.title = title;
        this.titlePage = titlePage;
        this.valueCalendar = valueCalendar;
        this.valueMyCar = valueMyCar;
        this.valueService = valueService;
        this.valueStore = valueStore;
    }

}
