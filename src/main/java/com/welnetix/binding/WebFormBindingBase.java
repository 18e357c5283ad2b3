/*
 * Keeps final, public references to nine views: a CheckBoxPtt, a WebView, a FrameLayout, a
 * LinearLayout and five TextViewPtt. They are stored once by the constructor after ViewDataBinding
 * is constructed.
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.welnetix.widget.CheckBoxPtt;
import com.welnetix.widget.TextViewPtt;

public abstract class WebFormBindingBase extends ViewDataBinding {


    // views
    public final TextViewPtt back;
    public final TextViewPtt buttonSubmit;
    public final TextViewPtt iconBack;
    public final LinearLayout layoutBack;
    public final CheckBoxPtt receiveRadio;
    public final TextViewPtt subTitle;
    public final TextViewPtt title;
    public final FrameLayout toolbarForm;
    public final WebView webview;

    /**
     * Five parameters are TextViewPtt, so a swap among back, buttonSubmit, iconBack, subTitle and
     * title compiles and misplaces a view. WebFormBinding passes slots 4, 7, 3, 5 and 6 for them.
     */
    protected WebFormBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextViewPtt back
            , TextViewPtt buttonSubmit
            , TextViewPtt iconBack
            , LinearLayout layoutBack
            , CheckBoxPtt receiveRadio
            , TextViewPtt subTitle
            , TextViewPtt title
            , FrameLayout toolbarForm
            , WebView webview
            ) {
        // WebFormBinding passes 0 for localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.back = back;
        this.buttonSubmit = buttonSubmit;
        this.iconBack = iconBack;
        this.layoutBack = layoutBack;
        this.receiveRadio = receiveRadio;
        this.subTitle = subTitle;
        this.title = title;
        this.toolbarForm = toolbarForm;
        this.webview = webview;
    }
}
