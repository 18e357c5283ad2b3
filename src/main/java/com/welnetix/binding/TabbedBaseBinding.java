/*
 * Holds final references to an app bar, its TabLayout and a ViewPager, set once by the protected
 * constructor from views a subclass supplies.
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class TabbedBaseBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * appbar, tabs and viewpager are stored as appBarLayout, tabLayout and viewPager, in that
     * positional order.
     */
    protected TabbedBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appbar
        , TabLayout tabs
        , ViewPager viewpager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appbar;
        this.tabLayout = tabs;
        this.viewPager = viewpager;
    }



}
