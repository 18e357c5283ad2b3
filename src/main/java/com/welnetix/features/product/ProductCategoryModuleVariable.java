/*
 * Declares the view fields shared by the product list screens, each tied to a resource id through
 * ButterKnife's @InjectView. A subclass inflates a layout containing all of these ids and injects
 * into it, after which the fields are usable.
 */
package com.welnetix.features.product;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.widget.TextViewPtt;

import library.com.core23library.utilities.TextViewPlus;

public class ProductCategoryModuleVariable extends BaseFragment {
    /**
     * Holds the inflated layout that subclasses keep across view recreation; injection never
     * touches it.
     */
    protected View rootView;

    @InjectView(R.id.background_list_fragment)
    protected ImageView backgroundListFragment;
    @InjectView(R.id.relative_no_item)
    protected RelativeLayout relativeNoItem;
    @InjectView(R.id.text_login)
    protected TextViewPlus textLogin;
    @InjectView(R.id.login_favorite)
    protected TextViewPlus loginFavorite;
    @InjectView(R.id.login_menu_layout)
    protected RelativeLayout loginMenuLayout;
    @InjectView(R.id.member_points)
    protected TextViewPtt memberPoints;
    @InjectView(R.id.layout_filter)
    protected LinearLayout layoutFilter;
    @InjectView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    protected RecyclerView.LayoutManager layoutManager;
    @InjectView(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.list_loading)
    protected ProgressBar listLoading;
    @InjectView(R.id.request_location_service)
    protected TextViewPlus requestLocationService;
    @InjectView(R.id.list_framelayout)
    protected RelativeLayout listFramelayout;
}
