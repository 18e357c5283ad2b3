/*
 * Base list fragment state shared with subclasses. It holds eleven layout views bound through
 * ButterKnife @InjectView, plus the list model, adapter, layout manager, filter values and
 * locations that list screens read and replace through the getters and setters. The injected view
 * fields are null until binding runs and again after reset, so the view getters return null
 * outside that window.
 */
package com.welnetix.shoppening_list.modules;

import android.app.ProgressDialog;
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
import com.welnetix.shoppening_list.components.ListComponents;
import com.welnetix.widget.TextViewPtt;
import com.torbeza.model.utilities.ListModel;
import com.torbeza.model.utilities.LocationList;

import java.util.ArrayList;
import java.util.List;

import library.com.core23library.utilities.TextViewPlus;

public class SPNListModuleVariable extends BaseFragment {

    @InjectView(R.id.list_framelayout)
    protected RelativeLayout listFrameLayout;

    @InjectView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;

    @InjectView(R.id.list_loading)
    protected ProgressBar mListViewProgressBar;

    @InjectView(R.id.relative_no_item)
    protected RelativeLayout mRelativeNoItem;

    @InjectView(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    @InjectView(R.id.background_list_fragment)
    protected ImageView mBackground;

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

    protected ProgressDialog loadingDialog;

    protected ListComponents listFilter;

    /**
     * Taken from the runtime class, so in a subclass it holds the subclass name.
     */
    protected final String className = getClass().getSimpleName();

    protected ListModel listModel;
    protected RecyclerView.Adapter adapter;
    protected RecyclerView.LayoutManager layoutManager;
    /**
     * Starts at 3 and is protected, so subclasses can read or change it.
     */
    protected int spanCount = 3;
    protected String listName;
    /**
     * Static, so one value is shared by every instance and every subclass; setting it in one
     * fragment changes it for all.
     */
    protected static String tag;
    protected String listKey;
    protected View rootView;

    /**
     * Starts as an empty list rather than null. setLocations replaces the reference with the
     * caller's list, so later changes to that list show here.
     */
    protected List<LocationList> locations = new ArrayList<>();
    protected ArrayList<String> filterValues = new ArrayList<>();
    /**
     * Filter text and category id start empty, not null, so string methods can be called on them
     * before any filter is chosen.
     */
    protected String filterText = "";
    protected String categoryId = "";

    public ProgressDialog getProgressDialog() {
        return loadingDialog;
    }

    public ListComponents getListFilter() {
        return listFilter;
    }

    public RelativeLayout getListFrameLayout() {
        return listFrameLayout;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public ProgressBar getListProgressBar() {
        return mListViewProgressBar;
    }

    public RelativeLayout getNoItemLayout() {
        return mRelativeNoItem;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    public ImageView getBackgroundImage() {
        return mBackground;
    }

    public ListModel getListModel() {
        return listModel;
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    /**
     * Stores the reference only and does not attach it to mRecyclerView.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public String getListKey() {
        return listKey;
    }

    public List<LocationList> getLocations() {
        return locations;
    }

    public void setLocations(List<LocationList> locations) {
        this.locations = locations;
    }

    public void setListModel(ListModel listModel) {
        this.listModel = listModel;
    }
}
