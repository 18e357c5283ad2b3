/*
 * Binds the order-complete screen's views into an OrderCompleteFragment. inject looks up each of
 * nineteen views in the source by resource id, casts it to the declared widget type and assigns it
 * to the matching package-private field. reset sets those same fields back to null. The fragment
 * calls ButterKnife.inject right after inflating its layout, so once inject returns without
 * throwing, every field is non-null before any fragment code touches the views.
 */
package com.welnetix.features.ecommerce.orderhistory;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

import library.com.core23library.utilities.TextViewPlus;

/**
 * The type bound lets one injector serve OrderCompleteFragment and any subclass of it, because
 * every field is reached through T.
 */
public class OrderCompleteFragment$$ViewInjector<T extends OrderCompleteFragment> implements ButterKnife.Injector<T> {
  /**
   * Each line pairs two ButterKnife calls. findRequiredView throws an exception naming the field
   * when the id is absent from the source. castView throws the same way when the found view is not
   * of the declared type. The quoted field text is used only in those messages. Fields assigned
   * before a failing line stay set.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Seventeen of the fields are TextViewPlus, a text view type from the core library. The
    // fragment later calls its setTypefontBold method.
    target.thanksYouTitle = (TextViewPlus) finder.castView(finder.findRequiredView(source, R.id.thanks_you_title, "field 'thanksYouTitle'"), R.id.thanks_you_title, "field 'thanksYouTitle'");
    target.orderCompleteDetailTitle = (TextViewPlus) finder.castView(finder.findRequiredView(source, R.id.order_complete_detail_title, "field 'orderCompleteDetailTitle'"), R.id.order_complete_detail_title, "field 'orderCompleteDetailTitle'");
    target.orderCompleteOrderNo = (TextViewPlus) finder.castView(finder.findRequiredView(source, R.id.order_complete_order_no, "field 'orderCompleteOrderNo'"), R.id.order_complete_order_no, "field 'orderCompleteOrderNo'");
    target.orderCompleteOrderDate = (TextViewPlus) finder.castView(finder.findRequiredView(source, R.id.order_complete_order_date, "field 'orderCompleteOrderDate'"), R.id.order_complete_order_date, "field 'orderCompleteOrderDate'");
    target.orderCompleteOrderPaymentStatus = (TextViewPlus) finder.castView(finder.findRequiredView(source, R.id.order_complete_order_payment_status, "field 'orderCompleteOrderPaymentStatus'"), R.id.order_complete_order_payment_status, "field 'orderCompleteOrderPaymentStatus'");
    target.orderCompleteTotalPrice = (TextViewPlus) finder.castView(finder.findRequiredView(source, R.id.order_complete_total_price, "field 'orderCompleteTotalPrice'"), R.id.order_complete_total_price, "field 'orderCompleteTotalPrice'");
    target.orderCompleteShippingCost = (TextViewPlus) finder.castView(finder.findRequiredView(source, R.id.order_complete_shipping_cost, "field 'orderCompleteShippingCost'"), R.id.order_complete_shipping_cost, "field 'orderCompleteShippingCost'");
    target.orderCompleteTotalAmount = (TextViewPlus) finder.castView(finder.findRequiredView(source, R.id.order_complete_total_amount, "field 'orderCompleteTotalAmount'"), R.id.order_complete_total_amount, "field 'orderCompleteTotalAmount'");
    target.orderCompleteShippingInfoTitle = (TextViewPlus) finder.castView(finder.findRequiredView(source, R.id.order_complete_shipping_info_title, "field 'orderCompleteShippingInfoTitle'"), R.id.order_complete_shipping_info_title, "field 'orderCompleteShippingInfoTitle'");
    target.orderCompleteName = (TextViewPlus) finder.castView(finder.findRequiredView(source, R.id.order_complete_name, "field 'orderCompleteName'"), R.id.order_complete_name, "field 'orderCompleteName'");
    target.orderCompleteAddress = (TextViewPlus) finder.castView(finder.findRequiredView(source, R.id.order_complete_address, "field 'orderCompleteAddress'"), R.id.order_complete_address, "field 'orderCompleteAddress'");
    target.orderCompleteAddress2 = (TextViewPlus) finder.castView(finder.findRequiredView(source, R.id.order_complete_address2, "field 'orderCompleteAddress2'"), R.id.order_complete_address2, "field 'orderCompleteAddress2'");
    target.orderCompleteCity = (TextViewPlus) finder.castView(finder.findRequiredView(source, R.id.order_complete_city, "field 'orderCompleteCity'"), R.id.order_complete_city, "field 'orderCompleteCity'");
    target.orderCompleteCstate = (TextViewPlus) finder.castView(finder.findRequiredView(source, R.id.order_complete_cstate, "field 'orderCompleteCstate'"), R.id.order_complete_cstate, "field 'orderCompleteCstate'");
    target.orderCompleteCode = (TextViewPlus) finder.castView(finder.findRequiredView(source, R.id.order_complete_code, "field 'orderCompleteCode'"), R.id.order_complete_code, "field 'orderCompleteCode'");
    target.orderCompleteCountry = (TextViewPlus) finder.castView(finder.findRequiredView(source, R.id.order_complete_country, "field 'orderCompleteCountry'"), R.id.order_complete_country, "field 'orderCompleteCountry'");
    target.continueShoppingTitle = (TextViewPlus) finder.castView(finder.findRequiredView(source, R.id.continue_shopping_title, "field 'continueShoppingTitle'"), R.id.continue_shopping_title, "field 'continueShoppingTitle'");
    // The continue-shopping button is a RelativeLayout container, not a text view. The fragment
    // attaches its click listener to continueShoppingTitle instead of to this layout.
    target.continueShoppingButton = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.continue_shopping_button, "field 'continueShoppingButton'"), R.id.continue_shopping_button, "field 'continueShoppingButton'");
    // Background image target. The fragment passes it to the image loader once the page's
    // background setting has been read.
    target.bgOrderComplete = (ImageView) finder.castView(finder.findRequiredView(source, R.id.bg_order_complete, "field 'bgOrderComplete'"), R.id.bg_order_complete, "field 'bgOrderComplete'");
  }

  /**
   * Clears every field that inject assigned, in the same order, dropping the fragment's references
   * to the inflated views. After it runs, any fragment code that reads these fields gets null
   * until inject runs again.
   */
  @Override public void reset(T target) {
    target.thanksYouTitle = null;
    target.orderCompleteDetailTitle = null;
    target.orderCompleteOrderNo = null;
    target.orderCompleteOrderDate = null;
    target.orderCompleteOrderPaymentStatus = null;
    target.orderCompleteTotalPrice = null;
    target.orderCompleteShippingCost = null;
    target.orderCompleteTotalAmount = null;
    target.orderCompleteShippingInfoTitle = null;
    target.orderCompleteName = null;
    target.orderCompleteAddress = null;
    target.orderCompleteAddress2 = null;
    target.orderCompleteCity = null;
    target.orderCompleteCstate = null;
    target.orderCompleteCode = null;
    target.orderCompleteCountry = null;
    target.continueShoppingTitle = null;
    target.continueShoppingButton = null;
    target.bgOrderComplete = null;
  }
}
