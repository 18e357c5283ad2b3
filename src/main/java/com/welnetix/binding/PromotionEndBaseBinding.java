/*
 * Holds typed, final references to a layout's views. These include a looping view pager with a
 * PageIndicatorView, end-date texts and a filter button. There are also a pull-to-refresh scroll
 * area with a list and loading bar, an empty-state block and a back-to-top button. A subclass
 * resolves each view and passes it by position to the protected constructor, which stores it once.
 * No variables or observable fields are declared.
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.rd.PageIndicatorView;
import com.welnetix.widget.TextViewPtt;

public abstract class PromotionEndBaseBinding extends ViewDataBinding {

    public final LinearLayout backToTopButton;
    public final LinearLayout filterButton;
    public final TextViewPtt endTimeDayText;
    public final TextViewPtt endTimeDescText;
    public final PageIndicatorView indicatorView;
    public final LinearLayout endDateLayout;
    public final RelativeLayout rootLayout;
    public final ProgressBar listLoadingProgress;
    public final AppCompatImageView sadImage;
    public final TextViewPtt productEmptyText;
    public final TextViewPtt promotionEndDateText;
    public final RecyclerView recyclerView;
    public final RelativeLayout noItemLayout;
    public final NestedScrollView scrollView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Comes from the viewpager argument and is typed LoopingViewPager rather than a platform
     * pager.
     */
    public final LoopingViewPager viewPager;

    /**
     * Arguments are positional with repeated types (three LinearLayout, four TextViewPtt), so
     * swapping two same-typed ones compiles but assigns the wrong views to the fields.
     */
    protected PromotionEndBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout buttonBackToTop
        , LinearLayout buttonFilter
        , TextViewPtt endTimeDay
        , TextViewPtt endTimeDesc
        , PageIndicatorView indicator
        , LinearLayout layoutPromotionEndDate
        , RelativeLayout root
        , ProgressBar listLoading
        , AppCompatImageView mrFitSad
        , TextViewPtt productEmpty
        , TextViewPtt promotionEndDate
        , RecyclerView recyclerView
        , RelativeLayout relativeNoItem
        , NestedScrollView scrollView
        , SwipeRefreshLayout swipeRefreshLayout
        , LoopingViewPager viewpager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backToTopButton = buttonBackToTop;
        this.filterButton = buttonFilter;
        this.endTimeDayText = endTimeDay;
        this.endTimeDescText = endTimeDesc;
        this.indicatorView = indicator;
        this.endDateLayout = layoutPromotionEndDate;
        // The root argument is kept as rootLayout, while _root goes to ViewDataBinding separately.
        this.rootLayout = root;
        this.listLoadingProgress = listLoading;
        // mrFitSad is stored as sadImage, and layoutPromotionEndDate as endDateLayout.
        this.sadImage = mrFitSad;
        this.productEmptyText = productEmpty;
        this.promotionEndDateText = promotionEndDate;
        this.recyclerView = recyclerView;
        this.noItemLayout = relativeNoItem;
        this.scrollView = scrollView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.viewPager = viewpager;
    }



}
