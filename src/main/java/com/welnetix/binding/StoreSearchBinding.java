/*
 * Exposes the thirteen views of a store search screen as typed public fields. These are a
 * SearchView, a ListView, three RecyclerViews, five LinearLayouts including an empty-result
 * container, a plain divider View, an ImageView and a FrameLayout. A subclass passes the located
 * views to the protected constructor. The constructor hands the root and field count to
 * ViewDataBinding and stores each view once.
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

public abstract class StoreSearchBinding extends ViewDataBinding {

    // views
    public final RecyclerView historyList;
    public final ImageView imageStoreFit;
    public final FrameLayout layoutAbout;
    public final LinearLayout layoutSearchList;
    public final LinearLayout layoutTitleNearYou;
    public final LinearLayout layoutTitleRecentSearches;
    public final LinearLayout layoutTitleSearch;
    public final View line;
    public final ListView listView;
    public final RecyclerView nearbyList;
    public final SearchView search;
    public final LinearLayout searchEmpty;
    public final RecyclerView searchList;

    protected StoreSearchBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView historyList
        , ImageView imageStoreFit
        , FrameLayout layoutAbout
        , LinearLayout layoutSearchList
        , LinearLayout layoutTitleNearYou
        , LinearLayout layoutTitleRecentSearches
        , LinearLayout layoutTitleSearch
        , View line
        , ListView listView
        , RecyclerView nearbyList
        , SearchView search
        , LinearLayout searchEmpty
        , RecyclerView searchList
        ) {
        // Several parameters share a type, such as the three RecyclerViews and five LinearLayouts.
        // The subclass's argument order must match this parameter order exactly.
        super(bindingComponent, root, localFieldCount);
        this.historyList = historyList;
        this.imageStoreFit = imageStoreFit;
        this.layoutAbout = layoutAbout;
        this.layoutSearchList = layoutSearchList;
        this.layoutTitleNearYou = layoutTitleNearYou;
        this.layoutTitleRecentSearches = layoutTitleRecentSearches;
        this.layoutTitleSearch = layoutTitleSearch;
        this.line = line;
        this.listView = listView;
        this.nearbyList = nearbyList;
        this.search = search;
        this.searchEmpty = searchEmpty;
        this.searchList = searchList;
    }

}
