/*
 * Splits a flat list of menu entries into ViewPager pages, each page showing a grid of those
 * entries. getCount works out how many pages the list fills. For each page, instantiateItem
 * inflates a layout and gives its recycler a GridLayoutManager with columnCount columns. It also
 * gives the recycler a PagedSimpleBoxAdapter that receives the whole list, the page size and the
 * page position. destroyItem removes the page view, and that same view is the key that
 * isViewFromObject compares against.
 */
package com.welnetix.features.menu.menustyle.style_slide_menu;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.pttdigital.fitauto.R;
import com.welnetix.features.menu.RecyclerViewWidget;
import com.welnetix.features.menu.menustyle.style_grid.simple_box.PagedSimpleBoxAdapter;
import com.velvedex.navigation.ComponentConfig;

import java.util.ArrayList;

public class SlideMenuPagerAdapter extends PagerAdapter {
    protected Activity activity;
    protected int columnCount = 3;
    /**
     * Starts at 3 * 2 = 6, but the constructor always replaces it.
     */
    protected int itemsPerPage = columnCount * 2;
    protected RecyclerViewWidget menuRecycler;
    protected PagedSimpleBoxAdapter gridAdapter;
    protected ArrayList<ComponentConfig> items;
    public static int defaultSpanCount;
    protected ComponentConfig menuItem;

    public SlideMenuPagerAdapter(Activity activity, ComponentConfig menuItem, ArrayList<ComponentConfig> items, int columnCount, int verticalCount) {
        this.activity = activity;
        this.items = items;
        this.menuItem = menuItem;
        this.columnCount = columnCount;
        // Page size is columns times rows, for example 3 columns by 2 rows gives 6 entries per
        // page.
        this.itemsPerPage = columnCount * verticalCount;
    }

    @Override
    public int getCount() {
        if (itemsPerPage != 0) {
            // Ceiling division: 13 entries at 6 per page gives 13 / 6 = 2 with remainder 1, so 3
            // pages, while 12 entries give exactly 2.
            return items.size() % itemsPerPage == 0 ? items.size() / itemsPerPage : items.size() / itemsPerPage + 1;
        } else {
            // A zero page size would divide by zero, so each entry is counted as its own page
            // instead.
            return items.size();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == ((View) o);
    }

    @Override
    public Object instantiateItem(View container, int position) {

        // Inflated without a parent; it is attached to the pager by addView below.
        View inflatedView = LayoutInflater.from(activity).inflate(R.layout.view_pager_menu_adapter, null);
        menuRecycler = (RecyclerViewWidget) inflatedView.findViewById(R.id.recycler_menu);
        menuRecycler.setLayoutManager(new GridLayoutManager(activity, columnCount));

        // menuRecycler and gridAdapter are overwritten for every page built, so they only refer to
        // the most recently instantiated page.
        gridAdapter = new PagedSimpleBoxAdapter(activity, menuItem, items, itemsPerPage, position);
        menuRecycler.setAdapter(gridAdapter);
        ((ViewPager) container).addView(inflatedView);
        return inflatedView;
    }

    @Override
    public void destroyItem(View container, int position, Object view) {
        ((ViewPager) container).removeView((View) view);
    }
}
