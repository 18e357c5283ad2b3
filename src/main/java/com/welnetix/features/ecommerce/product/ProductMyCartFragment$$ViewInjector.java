/*
 * Binds the nine annotated view fields of ProductMyCartFragment to views in the inflated layout,
 * and clears them again. ButterKnife.inject in the fragment calls inject, which looks up each
 * required view by id in the source and casts it to the field's type. The field description is
 * passed along so that a missing or mistyped view reports which field failed. reset sets every one
 * of those fields back to null, so the fragment stops holding those views.
 */
package com.welnetix.features.ecommerce.product;

import android.view.View;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

/**
 * Generic over the fragment type so subclasses share these bindings. Fields are assigned directly,
 * so they cannot be private in the fragment.
 */
public class ProductMyCartFragment$$ViewInjector<T extends ProductMyCartFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair uses the same id for finding and casting; the description string names the target
    // field for failure messages.
    view = finder.findRequiredView(source, R.id.background_list_fragment, "field 'mBackgroundListFragment'");
    target.mBackgroundListFragment = finder.castView(view, R.id.background_list_fragment, "field 'mBackgroundListFragment'");
    view = finder.findRequiredView(source, R.id.relative_no_item, "field 'mRelativeNoItem'");
    target.mRelativeNoItem = finder.castView(view, R.id.relative_no_item, "field 'mRelativeNoItem'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.list_loading, "field 'listLoading'");
    target.listLoading = finder.castView(view, R.id.list_loading, "field 'listLoading'");
    view = finder.findRequiredView(source, R.id.check_out, "field 'mCheckOut'");
    target.mCheckOut = finder.castView(view, R.id.check_out, "field 'mCheckOut'");
    view = finder.findRequiredView(source, R.id.quantity_text, "field 'mQuantityText'");
    target.mQuantityText = finder.castView(view, R.id.quantity_text, "field 'mQuantityText'");
    view = finder.findRequiredView(source, R.id.price_text, "field 'mPriceText'");
    target.mPriceText = finder.castView(view, R.id.price_text, "field 'mPriceText'");
    view = finder.findRequiredView(source, R.id.price_unit_text, "field 'mPriceUnitText'");
    target.mPriceUnitText = finder.castView(view, R.id.price_unit_text, "field 'mPriceUnitText'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
  }

  /**
   * Nulls the same nine fields that inject assigns, in the same order.
   */
  @Override public void reset(T target) {
    target.mBackgroundListFragment = null;
    target.mRelativeNoItem = null;
    target.mRecyclerView = null;
    target.listLoading = null;
    target.mCheckOut = null;
    target.mQuantityText = null;
    target.mPriceText = null;
    target.mPriceUnitText = null;
    target.mSwipeRefreshLayout = null;
  }
}
