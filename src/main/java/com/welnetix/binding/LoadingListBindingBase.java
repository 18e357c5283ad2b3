/*
 * Keeps final, public references to a RelativeLayout root, a ProgressBar, a RecyclerView, a second
 * RelativeLayout and a SwipeRefreshLayout, all set once by the constructor.
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public abstract class LoadingListBindingBase extends ViewDataBinding {


    // views
    public final RelativeLayout rootLayout;
    public final ProgressBar listLoading;
    public final RecyclerView recyclerView;
    public final RelativeLayout relativeNoItem;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The two RelativeLayout parameters share a type, so swapping them compiles.
     * LoadingListBinding passes slot 0, the root, as rootLayout and slot 1 as relativeNoItem.
     */
    protected LoadingListBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , RelativeLayout rootLayout
            , ProgressBar listLoading
            , RecyclerView recyclerView
            , RelativeLayout relativeNoItem
            , SwipeRefreshLayout swipeRefreshLayout
            ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.listLoading = listLoading;
        this.recyclerView = recyclerView;
        this.relativeNoItem = relativeNoItem;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
