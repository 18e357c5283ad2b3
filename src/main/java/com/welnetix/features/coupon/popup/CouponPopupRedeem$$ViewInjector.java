/*
 * Binds the three views of the redeem confirmation popup into its fields when ButterKnife.inject
 * runs, and clears them again on reset.
 */
package com.welnetix.features.coupon.popup;

import android.view.View;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

public class CouponPopupRedeem$$ViewInjector<T extends com.welnetix.features.coupon.popup.CouponPopupRedeem> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field description if the id is missing, so a layout
    // without these ids cannot bind silently.
    view = finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'");
    target.mTextTitle = finder.castView(view, R.id.text_title, "field 'mTextTitle'");
    view = finder.findRequiredView(source, R.id.bt_redeem, "field 'mBtnRedeem'");
    target.mBtnRedeem = finder.castView(view, R.id.bt_redeem, "field 'mBtnRedeem'");
    view = finder.findRequiredView(source, R.id.bt_cancel, "field 'mBtnCancel'");
    target.mBtnCancel = finder.castView(view, R.id.bt_cancel, "field 'mBtnCancel'");
  }

  /**
   * Clears the same fields that inject set, so the popup keeps no reference to the old views.
   */
  @Override
  public void reset(T target) {
    target.mTextTitle = null;
    target.mBtnRedeem = null;
    target.mBtnCancel = null;
  }
}
