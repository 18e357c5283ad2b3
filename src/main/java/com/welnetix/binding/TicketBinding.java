/*
 * Declares the views of a ticket screen as public final fields. The layout includes a scroll view,
 * a title bar, top, centre and bottom ticket images, label and value text pairs, a code block,
 * annotation and note sections, and the action text items. A concrete subclass finds the views in
 * the inflated layout and passes them to the constructor in the parameter order. The constructor
 * hands the root view and local field count to ViewDataBinding, then stores each view. The fields
 * are never reassigned afterwards.
 */
package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welnetix.widget.TextViewPtt;

public abstract class TicketBinding extends ViewDataBinding {
    
    /**
     * Many fields come in pairs of a title label and its value, such as branchTitle and branch, or
     * codeTitle and code. They are separate views, so each one is set on its own.
     */
    public final TextViewPtt branch;
    public final TextViewPtt branchTitle;
    public final TextViewPtt cancelReservation;
    public final TextViewPtt code;
    public final TextViewPtt codeTitle;
    public final TextViewPtt day;
    public final TextViewPtt dayTitle;
    public final TextViewPtt detailTicket;
    public final TextViewPtt doubleQuote1;
    public final TextViewPtt doubleQuote2;
    public final TextViewPtt iconAnnotation;
    public final ImageView imageTicketBottom;
    public final ImageView imageTicketTop;
    public final RelativeLayout layoutAnnotation;
    public final LinearLayout layoutCode;
    public final RelativeLayout layoutMrfit;
    public final RelativeLayout layoutTicketBookingNote;
    public final FrameLayout layoutTicketCarNumber;
    /**
     * This field has the plain View type because the binding needs nothing more specific for it.
     */
    public final View line;
    public final ImageView mrfitImg;
    public final ImageView pathLeft;
    public final TextViewPtt saveButton;
    /**
     * The scroll view is kept as a field so callers can reach it directly.
     */
    public final NestedScrollView scrollView;
    public final TextViewPtt serviceName;
    public final TextViewPtt subTitle;
    public final TextViewPtt textAnnotation;
    public final TextViewPtt ticketCarNumber;
    public final TextViewPtt ticketCarNumberTitle;
    public final ImageView ticketCenter;
    public final TextViewPtt time;
    public final TextViewPtt timeTitle;
    public final TextViewPtt title;
    /**
     * titlePage is a LinearLayout here. A subclass must find a view of that class for it.
     */
    public final LinearLayout titlePage;

    /**
     * Most of the 33 parameters are text views, so the argument order is the only thing linking a
     * view to its field. A subclass that swaps two arguments of the same type still compiles, but
     * the fields end up pointing at the wrong views.
     */
    protected TicketBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextViewPtt branch
        , TextViewPtt branchTitle
        , TextViewPtt cancelReservation
        , TextViewPtt code
        , TextViewPtt codeTitle
        , TextViewPtt day
        , TextViewPtt dayTitle
        , TextViewPtt detailTicket
        , TextViewPtt doubleQuote1
        , TextViewPtt doubleQuote2
        , TextViewPtt iconAnnotation
        , ImageView imageTicketBottom
        , ImageView imageTicketTop
        , RelativeLayout layoutAnnotation
        , LinearLayout layoutCode
        , RelativeLayout layoutMrfit
        , RelativeLayout layoutTicketBookingNote
        , FrameLayout layoutTicketCarNumber
        , View line
        , ImageView mrfitImg
        , ImageView pathLeft
        , TextViewPtt saveButton
        , NestedScrollView scrollView
        , TextViewPtt serviceName
        , TextViewPtt subTitle
        , TextViewPtt textAnnotation
        , TextViewPtt ticketCarNumber
        , TextViewPtt ticketCarNumberTitle
        , ImageView ticketCenter
        , TextViewPtt time
        , TextViewPtt timeTitle
        , TextViewPtt title
        , LinearLayout titlePage
        ) {
        // The ViewDataBinding base is set up before the fields are assigned. _localFieldCount is
        // the number of observable fields the subclass tracks, and TicketBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.branch = branch;
        this.branchTitle = branchTitle;
        this.cancelReservation = cancelReservation;
        this.code = code;
        this.codeTitle = codeTitle;
        this.day = day;
        this.dayTitle = dayTitle;
        this.detailTicket = detailTicket;
        this.doubleQuote1 = doubleQuote1;
        this.doubleQuote2 = doubleQuote2;
        this.iconAnnotation = iconAnnotation;
        this.imageTicketBottom = imageTicketBottom;
        this.imageTicketTop = imageTicketTop;
        this.layoutAnnotation = layoutAnnotation;
        this.layoutCode = layoutCode;
        this.layoutMrfit = layoutMrfit;
        this.layoutTicketBookingNote = layoutTicketBookingNote;
        this.layoutTicketCarNumber = layoutTicketCarNumber;
        this.line = line;
        this.mrfitImg = mrfitImg;
        this.pathLeft = pathLeft;
        this.saveButton = saveButton;
        this.scrollView = scrollView;
        this.serviceName = serviceName;
        this.subTitle = subTitle;
        this.textAnnotation = textAnnotation;
        this.ticketCarNumber = ticketCarNumber;
        this.ticketCarNumberTitle = ticketCarNumberTitle;
        this.ticketCenter = ticketCenter;
        this.time = time;
        this.timeTitle = timeTitle;
        this.title = title;
        this.titlePage = titlePage;
    }
}
