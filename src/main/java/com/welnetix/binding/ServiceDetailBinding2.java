/*
 * Holds the twelve views of a service detail screen as typed fields. These are four TextViewPtt,
 * two ImageViews, a WebView, a RecyclerView, a ViewPager with its CirclePageIndicator, and two
 * plain divider Views. A subclass supplies the views to the protected constructor. The constructor
 * forwards the root and observed-field count to ViewDataBinding, then assigns each field once.
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.welnetix.utilities.viewpagerindicator.CirclePageIndicator;
import com.welnetix.widget.TextViewPtt;

public abstract class ServiceDetailBinding2 extends ViewDataBinding {

    // views
    public final TextViewPtt buttonShare;
    public final TextViewPtt buttonSubmit;
    public final CirclePageIndicator indicatorViewpagerHighlight;
    public final WebView inforHtmlDetail;
    public final View line1;
    public final View line2;
    public final RecyclerView list;
    public final ImageView serviceIcon;
    public final ImageView serviceImage;
    public final TextViewPtt serviceName;
    public final TextViewPtt txtOther;
    public final ViewPager viewPager;

    protected ServiceDetailBinding2(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextViewPtt buttonShare
        , TextViewPtt buttonSubmit
        , CirclePageIndicator indicatorViewpagerHighlight
        , WebView inforHtmlDetail
        , View line1
        , View line2
        , RecyclerView list
        , ImageView serviceIcon
        , ImageView serviceImage
        , TextViewPtt serviceName
        , TextViewPtt txtOther
        , ViewPager viewPager
        ) {
        // The two plain View parameters, line1 and line2, and the four TextViewPtt parameters
        // share types. Their order must line up with the subclass's arguments.
        super(bindingComponent, root, localFieldCount);
        this.buttonShare = buttonShare;
        this.buttonSubmit = buttonSubmit;
        this.indicatorViewpagerHighlight = indicatorViewpagerHighlight;
        this.inforHtmlDetail = inforHtmlDetail;
        this.line1 = line1;
        this.line2 = line2;
        this.list = list;
        this.serviceIcon = serviceIcon;
        this.serviceImage = serviceImage;
        this.serviceName = serviceName;
        this.txtOther = txtOther;
        this.viewPager = viewPager;
    }

}
