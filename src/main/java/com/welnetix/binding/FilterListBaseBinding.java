/*
 * Gives typed, final references to the views of a filterable list layout. These include a
 * horizontally scrolling row of filter buttons, a count label, an empty-state block with an image
 * and two texts, and a pull-to-refresh list with a loading bar. There are also a divider view and
 * a back-to-top button. A subclass resolves the views and passes them in a fixed order to the
 * protected constructor, which stores each once. No variables or observed fields are declared.
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.welnetix.widget.TextViewPtt;

public abstract class FilterListBaseBinding extends ViewDataBinding {

    /**
     * The five LinearLayout buttons can be told apart only by constructor position, not by type.
     */
    public final LinearLayout backToTopButton;
    public final LinearLayout filterButton;
    public final LinearLayout filterCarBrandButton;
    public final LinearLayout filterCarSizeButton;
    public final LinearLayout filterClearButton;
    public final TextViewPtt countText;
    public final LinearLayout countItemLayout;
    public final TextViewPtt filterCarSizeNameText;
    /**
     * Holds the HorizontalScrollView passed as filterList.
     */
    public final HorizontalScrollView filterListScroll;
    public final AppCompatImageView iconImage;
    public final RelativeLayout rootLayout;
    public final ProgressBar listLoadingProgress;
    public final AppCompatImageView sadImage;
    public final TextViewPtt productEmptyText;
    public final TextViewPtt productEmptyTitleText;
    public final RecyclerView recyclerView;
    public final RelativeLayout noItemLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    public final View lineView;

    /**
     * Nineteen view arguments follow _localFieldCount in the same order as the fields. Same-typed
     * neighbours such as buttonFilterCarBrand and buttonFilterCarSize can be swapped without a
     * compile error, which would attach each field to the wrong view.
     */
    protected FilterListBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout buttonBackToTop
        , LinearLayout buttonFilter
        , LinearLayout buttonFilterCarBrand
        , LinearLayout buttonFilterCarSize
        , LinearLayout buttonFilterClear
        , TextViewPtt count
        , LinearLayout countItem
        , TextViewPtt filterCarSizeName
        , HorizontalScrollView filterList
        , AppCompatImageView imageIcon
        , RelativeLayout root
        , ProgressBar listLoading
        , AppCompatImageView mrFitSad
        , TextViewPtt productEmpty
        , TextViewPtt productEmptyTitle
        , RecyclerView recyclerView
        , RelativeLayout relativeNoItem
        , SwipeRefreshLayout swipeRefreshLayout
        , View viewLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backToTopButton = buttonBackToTop;
        this.filterButton = buttonFilter;
        this.filterCarBrandButton = buttonFilterCarBrand;
        this.filterCarSizeButton = buttonFilterCarSize;
        this.filterClearButton = buttonFilterClear;
        this.countText = count;
        this.countItemLayout = countItem;
        this.filterCarSizeNameText = filterCarSizeName;
        this.filterListScroll = filterList;
        this.iconImage = imageIcon;
        // The root argument becomes rootLayout, while _root, a separate argument, is what
        // ViewDataBinding keeps.
        this.rootLayout = root;
        this.listLoadingProgress = listLoading;
        // mrFitSad is stored as sadImage, and productEmpty and productEmptyTitle as
        // productEmptyText and productEmptyTitleText.
        this.sadImage = mrFitSad;
        this.productEmptyText = productEmpty;
        this.productEmptyTitleText = productEmptyTitle;
        this.recyclerView = recyclerView;
        this.noItemLayout = relativeNoItem;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.lineView = viewLine;
    }



}
