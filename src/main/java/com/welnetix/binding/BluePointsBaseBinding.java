/*
 * Holds typed references to a layout's views, including a points area, a logo, several text views,
 * a list inside a pull-to-refresh scroll area, a loading bar, an empty-state block and filter and
 * back-to-top buttons. Callers reach each view through a named public field instead of looking it
 * up by id. A subclass resolves the views once and passes them by position to the protected
 * constructor, which stores each in a final field that never changes afterwards. No variables or
 * observable fields are declared here.
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.welnetix.widget.TextViewPtt;

public abstract class BluePointsBaseBinding extends ViewDataBinding {

    /**
     * Each field is final and set only by the constructor, so it keeps the view it was given when
     * the binding was built, or null if the subclass passed null for that slot.
     */
    public final LinearLayout backToTopButton;
    public final LinearLayout filterButton;
    public final ImageView blueCardImage;
    public final RelativeLayout myBluePointsLayout;
    public final FrameLayout pointsLayout;
    public final RelativeLayout rootLayout;
    public final ProgressBar listLoadingProgress;
    public final AppCompatImageView logoImage;
    public final TextViewPtt myPointsText;
    public final TextViewPtt loginButtonText;
    public final TextViewPtt privilegeMyPointsText;
    public final TextViewPtt privilegeTermsText;
    public final RecyclerView recyclerView;
    public final RelativeLayout noItemLayout;
    public final NestedScrollView scrollView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Arguments are stored purely by position, and several share a type (two LinearLayout, two
     * RelativeLayout, four TextViewPtt), so swapping two same-typed arguments still compiles but
     * ties each field to the wrong view. _localFieldCount goes straight to ViewDataBinding.
     */
    protected BluePointsBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout buttonBackToTop
        , LinearLayout buttonFilter
        , ImageView imageBlueCard
        , RelativeLayout layoutMyBluePoints
        , FrameLayout layoutPoints
        , RelativeLayout root
        , ProgressBar listLoading
        , AppCompatImageView logo
        , TextViewPtt myPoints
        , TextViewPtt privilegeButtonLogin
        , TextViewPtt privilegeMyBluePoints
        , TextViewPtt privilegeTerms
        , RecyclerView recyclerView
        , RelativeLayout relativeNoItem
        , NestedScrollView scrollView
        , SwipeRefreshLayout swipeRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backToTopButton = buttonBackToTop;
        this.filterButton = buttonFilter;
        this.blueCardImage = imageBlueCard;
        this.myBluePointsLayout = layoutMyBluePoints;
        this.pointsLayout = layoutPoints;
        // The root argument is kept as rootLayout, apart from _root, which goes to
        // ViewDataBinding.
        this.rootLayout = root;
        this.listLoadingProgress = listLoading;
        this.logoImage = logo;
        this.myPointsText = myPoints;
        // Field names differ from parameter names: privilegeButtonLogin is stored as
        // loginButtonText, privilegeMyBluePoints as privilegeMyPointsText and relativeNoItem as
        // noItemLayout.
        this.loginButtonText = privilegeButtonLogin;
        this.privilegeMyPointsText = privilegeMyBluePoints;
        this.privilegeTermsText = privilegeTerms;
        this.recyclerView = recyclerView;
        this.noItemLayout = relativeNoItem;
        this.scrollView = scrollView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }



}
