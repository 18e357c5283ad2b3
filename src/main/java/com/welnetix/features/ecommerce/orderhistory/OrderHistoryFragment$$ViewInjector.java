/*
 * Binds the order-history screen's two views, the background ImageView and the RecyclerViewWidget
 * list, into an OrderHistoryFragment by resource id. It throws an exception naming the field if
 * either view is missing or of the wrong type; reset sets both fields back to null.
 */
package com.welnetix.features.ecommerce.orderhistory;

import android.widget.ImageView;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;
import com.welnetix.features.menu.RecyclerViewWidget;

public class OrderHistoryFragment$$ViewInjector<T extends OrderHistoryFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.bgOrderHistory = (ImageView) finder.castView(finder.findRequiredView(source, R.id.bg_order_history, "field 'bgOrderHistory'"), R.id.bg_order_history, "field 'bgOrderHistory'");
    target.recyclerView = (RecyclerViewWidget) finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
  }

  @Override public void reset(T target) {
    target.bgOrderHistory = null;
    target.recyclerView = null;
  }
}
