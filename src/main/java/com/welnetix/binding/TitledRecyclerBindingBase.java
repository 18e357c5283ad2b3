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
        , LinearLayout emptyView
        , TextViewPtt subTitleText
        , SwipeRefreshLayout swipeRefreshLayout
        , TextViewPtt title
        , RelativeLayout titlePage
    ) {
        // The view parameters are stored in the order given; callers must pass them in exactly
        // this order.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.subTitleText = subTitleText;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.title = title;
        this.titlePage = titlePage;
    }
    public final RecyclerView recyclerView;
    public final LinearLayout emptyView;
    public final TextViewPtt subTitleText;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextViewPtt title;
    public final RelativeLayout titlePage;

}
