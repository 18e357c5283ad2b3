package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.welnetix.widget.TextViewPtt;

/**
 * Holds the views of the news notification screen: the latest-notification card, the
 * recommendation banner, the filterable list and its empty state.
 */
public abstract class NewsNotificationBindingBase extends ViewDataBinding {

    /**
     * Unlike most bases here, rootLayout is a parameter, so the root view is exposed as a public
     * field.
     */
    protected NewsNotificationBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout buttonBackToTop
        , LinearLayout buttonCloseRecommend
        , LinearLayout buttonFilter
        , RelativeLayout layoutNoti
        , RelativeLayout layoutRecommend
        , RelativeLayout rootLayout
        , ProgressBar listLoading
        , AppCompatImageView mrFitSad
        , ImageView mrfitImg
        , TextViewPtt newsNotiDateDay
        , TextViewPtt newsNotiDateLatest
        , TextViewPtt newsNotiDateMonth
        , ImageView newsNotiIcon
        , TextViewPtt newsNotiName
        , TextViewPtt newsNotiText
        , TextViewPtt newsRecommendTitle
        , TextViewPtt productEmpty
        , RecyclerView recyclerView
        , RelativeLayout relativeNoItem
        , NestedScrollView scrollView
        , SwipeRefreshLayout swipeRefreshLayout
    ) {
        // Twenty-one views are stored in the order given; the subclass must match this order.
        super(bindingComponent, root, localFieldCount);
        this.buttonBackToTop = buttonBackToTop;
        this.buttonCloseRecommend = buttonCloseRecommend;
        this.buttonFilter = buttonFilter;
        this.layoutNoti = layoutNoti;
        this.layoutRecommend = layoutRecommend;
        this.rootLayout = rootLayout;
        this.listLoading = listLoading;
        this.mrFitSad = mrFitSad;
        this.mrfitImg = mrfitImg;
        this.newsNotiDateDay = newsNotiDateDay;
        this.newsNotiDateLatest = newsNotiDateLatest;
        this.newsNotiDateMonth = newsNotiDateMonth;
        this.newsNotiIcon = newsNotiIcon;
        this.newsNotiName = newsNotiName;
        this.newsNotiText = newsNotiText;
        this.newsRecommendTitle = newsRecommendTitle;
        this.productEmpty = productEmpty;
        this.recyclerView = recyclerView;
        this.relativeNoItem = relativeNoItem;
        this.scrollView = scrollView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
    public final LinearLayout buttonBackToTop;
    public final LinearLayout buttonCloseRecommend;
    public final LinearLayout buttonFilter;
    public final RelativeLayout layoutNoti;
    public final RelativeLayout layoutRecommend;
    /**
     * The root view of the layout, passed from slot 0.
     */
    public final RelativeLayout rootLayout;
    public final ProgressBar listLoading;
    public final AppCompatImageView mrFitSad;
    public final ImageView mrfitImg;
    /**
     * The date is split into day, month and latest-date views that are filled separately.
     */
    public final TextViewPtt newsNotiDateDay;
    public final TextViewPtt newsNotiDateLatest;
    public final TextViewPtt newsNotiDateMonth;
    public final ImageView newsNotiIcon;
    public final TextViewPtt newsNotiName;
    public final TextViewPtt newsNotiText;
    public final TextViewPtt newsRecommendTitle;
    public final TextViewPtt productEmpty;
    public final RecyclerView recyclerView;
    public final RelativeLayout relativeNoItem;
    public final NestedScrollView scrollView;
    public final SwipeRefreshLayout swipeRefreshLayout;

}
