/*
 * Holds typed references to the twelve views of a carousel section: header, sub, caption, footer
 * and badge texts, four icons, a RecyclerView, a ViewPager and its CirclePageIndicator. The class
 * is abstract, so a subclass finds the views and hands them to the protected constructor. That
 * constructor forwards the root and the observed-field count to ViewDataBinding and stores each
 * view once in a public final field. Nothing here binds data; the fields only give callers typed
 * access instead of lookups by id.
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.welnetix.utilities.viewpagerindicator.CirclePageIndicator;
import com.welnetix.widget.TextViewPtt;

public abstract class CarouselSectionBinding extends ViewDataBinding {

    // views
    public final TextViewPtt headerText;
    public final CirclePageIndicator pageIndicator;
    public final TextViewPtt subText;

    protected CarouselSectionBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextViewPtt headerText
        , CirclePageIndicator pageIndicator
        , TextViewPtt subText
        , RecyclerView itemList
        , ImageView leftIcon
        , ImageView rightIcon
        , TextViewPtt captionText
        , TextViewPtt footerText
        , ImageView topIcon
        , ImageView bottomIcon
        , TextViewPtt badgeText
        , ViewPager pager
        ) {
        // Java requires the base constructor to run first. localFieldCount tells ViewDataBinding
        // how many observable fields the subclass watches.
        super(bindingComponent, root, localFieldCount);
        this.headerText = headerText;
        this.pageIndicator = pageIndicator;
        this.subText = subText;
        this.itemList = itemList;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.captionText = captionText;
        this.footerText = footerText;
        this.topIcon = topIcon;
        this.bottomIcon = bottomIcon;
        this.badgeText = badgeText;
        this.pager = pager;
    }
    /**
     * These fields are declared after the constructor, but they are still final and each is
     * assigned exactly once inside it.
     */
    public final RecyclerView itemList;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextViewPtt captionText;
    public final TextViewPtt footerText;
    public final ImageView topIcon;
    public final ImageView bottomIcon;
    public final TextViewPtt badgeText;
    public final ViewPager pager;

}
