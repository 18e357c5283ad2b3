/*
 * Keeps final, public references to two FrameLayouts, three TextViewPtt and a WebView. They are
 * stored once by the constructor after ViewDataBinding is built.
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.welnetix.widget.TextViewPtt;

public abstract class WebFrameBindingBase extends ViewDataBinding {


    // views
    public final FrameLayout bottom;
    public final TextViewPtt done;
    public final TextViewPtt iconBack;
    public final TextViewPtt iconRedo;
    public final FrameLayout top;
    public final WebView webview;

    /**
     * bottom and top are both FrameLayout, and done, iconBack and iconRedo are all TextViewPtt.
     * Swaps within those groups compile, so only position keeps them apart.
     */
    protected WebFrameBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , FrameLayout bottom
            , TextViewPtt done
            , TextViewPtt iconBack
            , TextViewPtt iconRedo
            , FrameLayout top
            , WebView webview
            ) {
        super(bindingComponent, root, localFieldCount);
        this.bottom = bottom;
        this.done = done;
        this.iconBack = iconBack;
        this.iconRedo = iconRedo;
        this.top = top;
        this.webview = webview;
    }
}
