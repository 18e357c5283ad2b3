package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welnetix.widget.TextViewPtt;

/**
 * Holds the views of the ticket notification layout, including the empty-state views shown when
 * there are no items.
 */
public abstract class TicketNotificationBindingBase extends ViewDataBinding {

    protected TicketNotificationBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextViewPtt defaultNoNotification
        , TextViewPtt descNoNotification
        , ImageView emptyTicket
        , TextViewPtt iconExclamationCircle
        , LinearLayout layoutTerms
        , TextViewPtt notificationGoToBooking
        , RecyclerView recyclerView
        , RelativeLayout relativeNoItem
        , TextViewPtt subTitle
        , SwipeRefreshLayout swipeRefreshLayout
        , TextViewPtt title
        , RelativeLayout titlePage
    ) {
        // The twelve views are stored in the order given; a caller passing them in a different
        // order would attach the wrong views to these fields.
        super(bindingComponent, root, localFieldCount);
        this.defaultNoNotification = defaultNoNotification;
        this.descNoNotification = descNoNotification;
        this.emptyTicket = emptyTicket;
        this.iconExclamationCircle = iconExclamationCircle;
        this.layoutTerms = layoutTerms;
        this.notificationGoToBooking = notificationGoToBooking;
        this.recyclerView = recyclerView;
        this.relativeNoItem = relativeNoItem;
        this.subTitle = subTitle;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.title = title;
        this.titlePage = titlePage;
    }
    public final TextViewPtt defaultNoNotification;
    public final TextViewPtt descNoNotification;
    public final ImageView emptyTicket;
    public final TextViewPtt iconExclamationCircle;
    public final LinearLayout layoutTerms;
    public final TextViewPtt notificationGoToBooking;
    /**
     * relativeNoItem is a RelativeLayout here but a LinearLayout in TitledRecyclerBindingBase; the
     * type must match each layout.
     */
    public final RecyclerView recyclerView;
    public final RelativeLayout relativeNoItem;
    public final TextViewPtt subTitle;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextViewPtt title;
    public final RelativeLayout titlePage;

}
