/*
 * Binds each of the thirteen view fields of a CouponVariableBaseModule to the view found under its
 * layout id in the given source, and clears them again. inject looks up each id with
 * findRequiredView and casts the result to the field's declared type, passing a string that names
 * the field for the error message. reset sets every one of those fields back to null, so the
 * module no longer holds its views after the layout is gone.
 */
package com.welnetix.features.coupon.modules;

import android.view.View;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

public class CouponVariableBaseModule$$ViewInjector<T extends CouponVariableBaseModule> implements ButterKnife.Injector<T> {
  /**
   * Each find and cast pair reuses the local view only between its two calls, so their order does
   * not matter. Because every lookup is required, a layout that lacks any of these thirteen ids
   * makes findRequiredView fail instead of leaving a field null.
   */
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_coupon_detail, "field 'mTitleCouponDetail'");
    target.mTitleCouponDetail = finder.castView(view, R.id.title_coupon_detail, "field 'mTitleCouponDetail'");
    view = finder.findRequiredView(source, R.id.brandname_detail, "field 'mBrandnameDetail'");
    target.mBrandnameDetail = finder.castView(view, R.id.brandname_detail, "field 'mBrandnameDetail'");
    view = finder.findRequiredView(source, R.id.description_coupon_detail, "field 'mDescriptionCouponDetail'");
    target.mDescriptionCouponDetail = finder.castView(view, R.id.description_coupon_detail, "field 'mDescriptionCouponDetail'");
    view = finder.findRequiredView(source, R.id.image_coupon_detail, "field 'mImageCouponDetail'");
    target.mImageCouponDetail = finder.castView(view, R.id.image_coupon_detail, "field 'mImageCouponDetail'");
    view = finder.findRequiredView(source, R.id.image_use_button, "field 'mImageUseButton'");
    target.mImageUseButton = finder.castView(view, R.id.image_use_button, "field 'mImageUseButton'");
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, R.id.loadingview, "field 'mLoadingView'");
    view = finder.findRequiredView(source, R.id.cooldown_txt, "field 'mCooldownTxt'");
    target.mCooldownTxt = finder.castView(view, R.id.cooldown_txt, "field 'mCooldownTxt'");
    view = finder.findRequiredView(source, R.id.warning_txt, "field 'mWarningTxt'");
    target.mWarningTxt = finder.castView(view, R.id.warning_txt, "field 'mWarningTxt'");
    view = finder.findRequiredView(source, R.id.coupon_detail_layout, "field 'mCouponDetailLayout'");
    target.mCouponDetailLayout = finder.castView(view, R.id.coupon_detail_layout, "field 'mCouponDetailLayout'");
    view = finder.findRequiredView(source, R.id.relative_no_item, "field 'mRelativeNoItem'");
    target.mRelativeNoItem = finder.castView(view, R.id.relative_no_item, "field 'mRelativeNoItem'");
    view = finder.findRequiredView(source, R.id.background_detail_fragment, "field 'mBackgroundDetailFragment'");
    target.mBackgroundDetailFragment = finder.castView(view, R.id.background_detail_fragment, "field 'mBackgroundDetailFragment'");
    view = finder.findRequiredView(source, R.id.text_use_button, "field 'TextUseButton'");
    target.TextUseButton = finder.castView(view, R.id.text_use_button, "field 'TextUseButton'");
    view = finder.findRequiredView(source, R.id.layout_use_button, "field 'layoutUseButton'");
    target.layoutUseButton = finder.castView(view, R.id.layout_use_button, "field 'layoutUseButton'");
  }

  /**
   * This must list the same fields as inject; a field left out here would keep its view reachable
   * after reset.
   */
  @Override public void reset(T target) {
    target.mTitleCouponDetail = null;
    target.mBrandnameDetail = null;
    target.mDescriptionCouponDetail = null;
    target.mImageCouponDetail = null;
    target.mImageUseButton = null;
    target.mLoadingView = null;
    target.mCooldownTxt = null;
    target.mWarningTxt = null;
    target.mCouponDetailLayout = null;
    target.mRelativeNoItem = null;
    target.mBackgroundDetailFragment = null;
    target.TextUseButton = null;
    target.layoutUseButton = null;
  }
}
