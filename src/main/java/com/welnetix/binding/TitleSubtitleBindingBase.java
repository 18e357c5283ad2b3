/*
 * Keeps two final, public TextViewPtt references for a layout binding, stored once after
 * ViewDataBinding is constructed.
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.welnetix.widget.TextViewPtt;

public abstract class TitleSubtitleBindingBase extends ViewDataBinding {

    // views
    public final TextViewPtt subTitle;
    public final TextViewPtt title;

    /**
     * Both parameters are TextViewPtt, so swapping subTitle and title still compiles.
     */
    protected TitleSubtitleBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextViewPtt subTitle
            , TextViewPtt title
            ) {
        super(bindingComponent, root, localFieldCount);
        this.subTitle = subTitle;
        this.title = title;
    }

}
