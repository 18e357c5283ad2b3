package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.welnetix.utilities.SelectableRoundedImageView;
import com.welnetix.widget.TextViewPtt;

/**
 * Holds the views of the web page layout: a header, a root web container and a right-hand web
 * panel with its own title, progress bar and text.
 */
public abstract class WebPageBindingBase extends ViewDataBinding {

    /**
     * Seventeen views are stored in the order given; subclasses must pass them in exactly this
     * order.
     */
    protected WebPageBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView backButton
        , ImageView composeButton
        , TextViewPtt headerTitle
        , View lightGap
        , TextViewPtt positionBarTitle
        , TextViewPtt rightTitle
        , WebView rightWeb
        , RelativeLayout rightWebContainer
        , FrameLayout rightWebFrameContainer
        , LinearLayout rightWebListContainer
        , ProgressBar rightWebProgressBar
        , TextViewPtt rightWebTextView
        , WebView rightWebView
        , LinearLayout rootContainer
        , SelectableRoundedImageView rootHeaderImage
        , TextViewPtt rootTextView
        , RelativeLayout rootWebContainer
    ) {
        // localFieldCount goes to ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.composeButton = composeButton;
        this.headerTitle = headerTitle;
        this.lightGap = lightGap;
        this.positionBarTitle = positionBarTitle;
        this.rightTitle = rightTitle;
        this.rightWeb = rightWeb;
        this.rightWebContainer = rightWebContainer;
        this.rightWebFrameContainer = rightWebFrameContainer;
        this.rightWebListContainer = rightWebListContainer;
        this.rightWebProgressBar = rightWebProgressBar;
        this.rightWebTextView = rightWebTextView;
        this.rightWebView = rightWebView;
        this.rootContainer = rootContainer;
        this.rootHeaderImage = rootHeaderImage;
        this.rootTextView = rootTextView;
        this.rootWebContainer = rootWebContainer;
    }
    public final ImageView backButton;
    public final ImageView composeButton;
    public final TextViewPtt headerTitle;
    /**
     * lightGap is typed as a plain View, so any view type in the layout fits it.
     */
    public final View lightGap;
    public final TextViewPtt positionBarTitle;
    public final TextViewPtt rightTitle;
    /**
     * There are two separate WebView fields, rightWeb and rightWebView, which must be kept apart
     * when wiring.
     */
    public final WebView rightWeb;
    public final RelativeLayout rightWebContainer;
    public final FrameLayout rightWebFrameContainer;
    public final LinearLayout rightWebListContainer;
    public final ProgressBar rightWebProgressBar;
    public final TextViewPtt rightWebTextView;
    public final WebView rightWebView;
    public final LinearLayout rootContainer;
    public final SelectableRoundedImageView rootHeaderImage;
    public final TextViewPtt rootTextView;
    public final RelativeLayout rootWebContainer;

}
