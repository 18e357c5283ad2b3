/*
 * Keeps final, public references to nine views: a FrameLayout, two ImageViews, a RecyclerView and
 * five TextViewPtt. They are set once by the constructor after ViewDataBinding is built.
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welnetix.widget.TextViewPtt;

public abstract class MapInfoBindingBase extends ViewDataBinding {


    // views
    public final TextViewPtt title;
    public final FrameLayout frameMap;
    public final TextViewPtt subTitle;
    public final TextViewPtt iconMarker;
    public final TextViewPtt iconYoutube;
    public final ImageView imageMap;
    public final ImageView line;
    public final RecyclerView recyclerView;
    public final TextViewPtt addressText;

    /**
     * Five parameters share the type TextViewPtt, so their order is checked only by position.
     * MapInfoBinding relies on this when it passes slots 6, 8, 5, 9 and 3 in that order.
     */
    protected MapInfoBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextViewPtt title
            , FrameLayout frameMap
            , TextViewPtt subTitle
            , TextViewPtt iconMarker
            , TextViewPtt iconYoutube
            , ImageView imageMap
            , ImageView line
            , RecyclerView recyclerView
            , TextViewPtt addressText
            ) {
        // MapInfoBinding passes 0 here because it observes no fields.
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.frameMap = frameMap;
        this.subTitle = subTitle;
        this.iconMarker = iconMarker;
        this.iconYoutube = iconYoutube;
        this.imageMap = imageMap;
        this.line = line;
        this.recyclerView = recyclerView;
        this.addressText = addressText;
    }
}
