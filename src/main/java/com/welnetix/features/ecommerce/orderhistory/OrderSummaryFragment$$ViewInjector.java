/*
 * Binds OrderSummaryFragment's @InjectView fields to views under the given source when
 * ButterKnife.inject runs, and clears them in reset. Each field is looked up as a required view by
 * its resource id and cast to the field's type. The quoted field name is used in the error report
 * when a view is missing.
 */
package com.welnetix.features.ecommerce.orderhistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

/**
 * It writes the fragment's fields directly, so those fields must be visible from this package,
 * which is why the fragment does not declare them private.
 */
public class OrderSummaryFragment$$ViewInjector<T extends OrderSummaryFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.productVat = finder.castView((View) finder.findRequiredView(source, R.id.product_vat, "field 'productVat'"), R.id.product_vat, "field 'productVat'");
    target.productTotalAmount = finder.castView((View) finder.findRequiredView(source, R.id.product_total_amount, "field 'productTotalAmount'"), R.id.product_total_amount, "field 'productTotalAmount'");
    target.confirmBt = finder.castView((View) finder.findRequiredView(source, R.id.confirm_bt, "field 'confirmBt'"), R.id.confirm_bt, "field 'confirmBt'");
    target.productContainer = finder.castView((View) finder.findRequiredView(source, R.id.product_container, "field 'productContainer'"), R.id.product_container, "field 'productContainer'");
    target.mBackgroundDetailFragment = finder.castView((View) finder.findRequiredView(source, R.id.background_detail_fragment, "field 'mBackgroundDetailFragment'"), R.id.background_detail_fragment, "field 'mBackgroundDetailFragment'");
  }

  /**
   * Setting each bound field to null drops the fragment's references to the old view hierarchy.
   */
  @Override public void reset(T target) {
    target.productVat = null;
    target.productTotalAmount = null;
    target.confirmBt = null;
    target.productContainer = null;
    target.mBackgroundDetailFragment = null;
  }
}
