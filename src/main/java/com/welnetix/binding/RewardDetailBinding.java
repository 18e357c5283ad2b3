/*
 * Gives typed access to the thirteen views of a reward detail screen. These are seven
 * TextViewPlus, two ImageViews, a WebView, a ProgressBar, a FrameLayout and a RelativeLayout. The
 * abstract constructor is the only way the fields are set. A subclass finds each view and passes
 * it in, and the constructor hands the root and observed-field count to ViewDataBinding before
 * storing the views. The fields are final, so they stay fixed for the binding's lifetime.
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import library.com.core23library.utilities.TextViewPlus;

public abstract class RewardDetailBinding extends ViewDataBinding {

    // views
    public final TextViewPlus buttonRedeem;
    public final FrameLayout frameLayout;
    public final RelativeLayout layoutUsePoint;
    public final ProgressBar loadingView;
    public final WebView rewardWebview;

    protected RewardDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextViewPlus buttonRedeem
        , FrameLayout frameLayout
        , RelativeLayout layoutUsePoint
        , ProgressBar loadingView
        , WebView rewardWebview
        , TextViewPlus rewordDetailDay
        , ImageView rewordDetailIconLogo
        , ImageView rewordDetailImage
        , TextViewPlus rewordDetailName
        , TextViewPlus rewordDetailPeriod
        , TextViewPlus rewordDetailPoint
        , TextViewPlus rewordDetailPointUse
        , TextViewPlus rewordDetailUseTxt
        ) {
        // The base constructor must run before any field assignment. The field count it receives
        // sizes ViewDataBinding's per-field observer tracking.
        super(bindingComponent, root, localFieldCount);
        this.buttonRedeem = buttonRedeem;
        this.frameLayout = frameLayout;
        this.layoutUsePoint = layoutUsePoint;
        this.loadingView = loadingView;
        this.rewardWebview = rewardWebview;
        this.rewordDetailDay = rewordDetailDay;
        this.rewordDetailIconLogo = rewordDetailIconLogo;
        this.rewordDetailImage = rewordDetailImage;
        this.rewordDetailName = rewordDetailName;
        this.rewordDetailPeriod = rewordDetailPeriod;
        this.rewordDetailPoint = rewordDetailPoint;
        this.rewordDetailPointUse = rewordDetailPointUse;
        this.rewordDetailUseTxt = rewordDetailUseTxt;
    }
    /**
     * Names such as rewordDetailDay are spelled this way here, so callers must use them exactly as
     * written.
     */
    public final TextViewPlus rewordDetailDay;
    public final ImageView rewordDetailIconLogo;
    public final ImageView rewordDetailImage;
    public final TextViewPlus rewordDetailName;
    public final TextViewPlus rewordDetailPeriod;
    public final TextViewPlus rewordDetailPoint;
    public final TextViewPlus rewordDetailPointUse;
    public final TextViewPlus rewordDetailUseTxt;

}
