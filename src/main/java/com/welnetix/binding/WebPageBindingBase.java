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
        , TextViewPtt titleText
        , View divider
        , TextViewPtt footerText
        , TextViewPtt rightTitle
        , WebView contentWeb
        , RelativeLayout rightWebContainer
        , FrameLayout rightWebFrameContainer
        , LinearLayout bottomLayout
        , ProgressBar loadingProgress
        , TextViewPtt errorText
        , WebView secondaryWeb
        , LinearLayout rootContainer
        , SelectableRoundedImageView roundedImage
        , TextViewPtt captionText
        , RelativeLayout rootWebContainer
    ) {
        // localFieldCount goes to ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.composeButton = composeButton;
        this.titleText = titleText;
        this.divider = divider;
        this.footerText = footerText;
        this.rightTitle = rightTitle;
        this.contentWeb = contentWeb;
        this.rightWebContainer = rightWebContainer;
        this.rightWebFrameContainer = rightWebFrameContainer;
        this.bottomLayout = bottomLayout;
        this.loadingProgress = loadingProgress;
        this.errorText = errorText;
        this.secondaryWeb = secondaryWeb;
        this.rootContainer = rootContainer;
        this.roundedImage = roundedImage;
        this.captionText = captionText;
        this.rootWebContainer = rootWebContainer;
    }
    public final ImageView backButton;
    public final ImageView composeButton;
    public final TextViewPtt titleText;
    /**
     * divider is typed as a plain View, so any view type in the layout fits it.
     */
    public final View divider;
    public final TextViewPtt footerText;
    public final TextViewPtt rightTitle;
    /**
     * There are two separate WebView fields, contentWeb and secondaryWeb, which must be kept apart
     * when wiring.
     */
    public final WebView contentWeb;
    public final RelativeLayout rightWebContainer;
    public final FrameLayout rightWebFrameContainer;
    public final LinearLayout bottomLayout;
    public final ProgressBar loadingProgress;
    public final TextViewPtt errorText;
    public final WebView secondaryWeb;
    public final LinearLayout rootContainer;
    public final SelectableRoundedImageView roundedImage;
    public final TextViewPtt captionText;
    public final RelativeLayout rootWebContainer;

}
