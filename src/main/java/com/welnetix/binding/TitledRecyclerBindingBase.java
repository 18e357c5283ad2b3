package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welnetix.widget.TextViewPtt;

/**
 * Holds the views of a titled list layout, set once by the subclass constructor.
 */
public abstract class TitledRecyclerBindingBase extends ViewDataBinding {

    protected TitledRecyclerBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        , LinearLayout relativeNoItem
        , TextViewPtt subTitle
        , SwipeRefreshLayout swipeRefreshLayout
        , TextViewPtt title
        , RelativeLayout titlePage
    ) {
        // The view parameters are stored in the order given; callers must pass them in exactly
        // this order.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.relativeNoItem = relativeNoItem;
        this.subTitle = subTitle;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.title = title;
        this.titlePage = titlePage;
    }
    public final RecyclerView recyclerView;
    public final LinearLayout relativeNoItem;
    public final TextViewPtt subTitle;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextViewPtt title;
    public final RelativeLayout titlePage;

}
