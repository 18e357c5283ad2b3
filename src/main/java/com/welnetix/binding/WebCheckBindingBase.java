/*
 * Keeps final, public references to a CheckBoxPtt, a WebView and three TextViewPtt. They are
 * stored once by the constructor after ViewDataBinding is built.
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;

import com.welnetix.widget.CheckBoxPtt;
import com.welnetix.widget.TextViewPtt;

public abstract class WebCheckBindingBase extends ViewDataBinding {


    // views
    public final TextViewPtt buttonSubmit;
    public final CheckBoxPtt checkbox;
    public final WebView conditionDescriptionWeb;
    public final TextViewPtt subTitle;
    public final TextViewPtt title;

    /**
     * buttonSubmit, subTitle and title share a type, so only their position keeps them apart.
     * WebCheckBinding passes slots 3, 1 and 2 for them.
     */
    protected WebCheckBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextViewPtt buttonSubmit
            , CheckBoxPtt checkbox
            , WebView conditionDescriptionWeb
            , TextViewPtt subTitle
            , TextViewPtt title
            ) {
        super(bindingComponent, root, localFieldCount);
        this.buttonSubmit = buttonSubmit;
        this.checkbox = checkbox;
        this.conditionDescriptionWeb = conditionDescriptionWeb;
        this.subTitle = subTitle;
        this.title = title;
    }
}
