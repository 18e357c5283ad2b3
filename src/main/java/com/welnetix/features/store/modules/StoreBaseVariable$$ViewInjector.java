/*
 * Binds the four view fields of StoreBaseVariable (list, swipe-to-refresh wrapper, background
 * image and empty-list panel) to views found by id, and clears them on reset.
 */
package com.welnetix.features.store.modules;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

public class StoreBaseVariable$$ViewInjector<T extends StoreBaseVariable> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Lookups are required and results are cast to each field's type. Any layout used with this
    // class must contain all four ids with matching view classes, or injection fails.
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.backgroundListFragment = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.background_list_fragment, "field 'backgroundListFragment'"), R.id.background_list_fragment, "field 'backgroundListFragment'");
    target.mRelativeNoItem = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relative_no_item, "field 'mRelativeNoItem'"), R.id.relative_no_item, "field 'mRelativeNoItem'");
  }

  /**
   * After reset, the getters on StoreBaseVariable return null until views are injected again.
   */
  @Override public void reset(T target) {
    target.recyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.backgroundListFragment = null;
    target.mRelativeNoItem = null;
  }
}
