/*
 * Holds fourteen final, public view references for a data-binding layout, set once by the
 * constructor and read directly by code that uses the binding. A subclass finds the views and
 * passes them in, and the constructor hands the binding component, root and observed-field count
 * to ViewDataBinding before storing them.
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welnetix.widget.TextViewPtt;

public abstract class DetailBindingBase extends ViewDataBinding {


    // views
    public final TextViewPtt actionText;
    public final TextViewPtt locationText;
    public final TextViewPtt descriptionText;
    public final TextViewPtt dateText;
    public final TextViewPtt noteText;
    public final TextViewPtt priceText;
    public final TextViewPtt statusText;
    public final ImageView icon;
    public final LinearLayout container;
    public final View dividerBottom;
    public final View dividerTop;
    public final TextViewPtt subtitleText;
    public final TextViewPtt timeText;
    public final TextViewPtt titleText;

    /**
     * Parameters are positional and several share the type TextViewPtt, so a caller that swaps two
     * of them still compiles and puts a view in the wrong field.
     */
    protected DetailBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextViewPtt actionText
            , TextViewPtt locationText
            , TextViewPtt descriptionText
            , TextViewPtt dateText
            , TextViewPtt noteText
            , TextViewPtt priceText
            , TextViewPtt statusText
            , ImageView icon
            , LinearLayout container
            , View dividerBottom
            , View dividerTop
            , TextViewPtt subtitleText
            , TextViewPtt timeText
            , TextViewPtt titleText
            ) {
        // ViewDataBinding must be constructed first. localFieldCount is the number of observable
        // local fields it tracks for this layout.
        super(bindingComponent, root, localFieldCount);
        this.actionText = actionText;
        this.locationText = locationText;
        this.descriptionText = descriptionText;
        this.dateText = dateText;
        this.noteText = noteText;
        this.priceText = priceText;
        this.statusText = statusText;
        this.icon = icon;
        this.container = container;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.titleText = titleText;
    }
}
