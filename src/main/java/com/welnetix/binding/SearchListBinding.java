/*
 * Exposes the fourteen views of a search screen as typed public fields. These are a SearchView, a
 * ListView, three RecyclerViews, five LinearLayouts including an empty-result container, a plain
 * divider View, two TextViewPtt titles and a RelativeLayout title page. A concrete subclass finds
 * the views and passes them to the protected constructor. The constructor forwards the root and
 * field count to ViewDataBinding and stores each view once.
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.welnetix.widget.TextViewPtt;

public abstract class SearchListBinding extends ViewDataBinding {

    // views
    public final RecyclerView historyList;
    public final LinearLayout layoutSearchList;
    public final LinearLayout layoutTitleNearYou;
    public final LinearLayout layoutTitleRecentSearches;
    public final LinearLayout layoutTitleSearch;
    /**
     * Declared as a plain View, so only View methods are available on it without a cast.
     */
    public final View line;
    public final ListView listView;
    public final RecyclerView nearbyList;
    public final SearchView search;
    public final LinearLayout searchEmpty;
    public final RecyclerView searchList;
    public final TextViewPtt subTitle;
    public final TextViewPtt title;
    public final RelativeLayout titlePage;

    protected SearchListBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView historyList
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
        , TextViewPtt subTitle
        , TextViewPtt title
        , RelativeLayout titlePage
        ) {
        // Three RecyclerView and five LinearLayout parameters each share a type. Their order must
        // match exactly what the subclass passes.
        super(bindingComponent, root, localFieldCount);
        this.historyList = historyList;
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
        this.subTitle = subTitle;
        this.title = title;
        this.titlePage = titlePage;
    }

}
