/*
 * Keeps final, public references to a TextViewPtt, a RecyclerView and a SwipeRefreshLayout. They
 * are stored once by the constructor after ViewDataBinding is built with the given local field
 * count.
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welnetix.widget.TextViewPtt;

public abstract class RecyclerRefreshBindingBase extends ViewDataBinding {


    // views
    public final TextViewPtt errorMsg;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Each parameter has a distinct type, so a swapped argument fails to compile.
     */
    protected RecyclerRefreshBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextViewPtt errorMsg
            , RecyclerView recyclerView
            , SwipeRefreshLayout swipeRefreshLayout
            ) {
        super(bindingComponent, root, localFieldCount);
        this.errorMsg = errorMsg;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
