/*
 * Binds each @InjectView field of a PromotionVariableModule to its view inside source, and clears
 * those fields in reset. For each id, inject calls findRequiredView, which fails when the layout
 * lacks that id, then casts the view to the field's declared type. The description string names
 * the field in that failure message. reset nulls the same eleven fields, so the fragment holds no
 * views after its layout is gone. The order of the lookups does not matter, because each field is
 * independent.
 */
package com.welnetix.features.promotion.modules;

import android.view.View;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

/**
 * The bound type T lets any subclass of PromotionVariableModule use this binder.
 */
public class PromotionVariableModule$$ViewInjector<T extends PromotionVariableModule> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.promotion_title_detail, "field 'mPromotionTitleDetail'");
    target.mPromotionTitleDetail = finder.castView(view, R.id.promotion_title_detail, "field 'mPromotionTitleDetail'");
    view = finder.findRequiredView(source, R.id.promotion_brandname_detail, "field 'mPromotionBrandnameDetail'");
    target.mPromotionBrandnameDetail = finder.castView(view, R.id.promotion_brandname_detail, "field 'mPromotionBrandnameDetail'");
    view = finder.findRequiredView(source, R.id.promotion_detail_layout, "field 'mPromotionDetailLayout'");
    target.mPromotionDetailLayout = finder.castView(view, R.id.promotion_detail_layout, "field 'mPromotionDetailLayout'");
    view = finder.findRequiredView(source, R.id.promotion_image, "field 'mPromotionImage'");
    target.mPromotionImage = finder.castView(view, R.id.promotion_image, "field 'mPromotionImage'");
    // The WebView field is bound to the promotion_description_detail id.
    view = finder.findRequiredView(source, R.id.promotion_description_detail, "field 'mPromotionWebview'");
    target.mPromotionWebview = finder.castView(view, R.id.promotion_description_detail, "field 'mPromotionWebview'");
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, R.id.loadingview, "field 'mLoadingView'");
    view = finder.findRequiredView(source, R.id.relative_no_item, "field 'mRelativeNoItem'");
    target.mRelativeNoItem = finder.castView(view, R.id.relative_no_item, "field 'mRelativeNoItem'");
    view = finder.findRequiredView(source, R.id.background_detail_fragment, "field 'mBackgroundDetailFragment'");
    target.mBackgroundDetailFragment = finder.castView(view, R.id.background_detail_fragment, "field 'mBackgroundDetailFragment'");
    view = finder.findRequiredView(source, R.id.button_redeem, "field 'buttonRedeem'");
    target.buttonRedeem = finder.castView(view, R.id.button_redeem, "field 'buttonRedeem'");
    view = finder.findRequiredView(source, R.id.frameLayout, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.frameLayout, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.button_share, "field 'buttonShare'");
    target.buttonShare = finder.castView(view, R.id.button_share, "field 'buttonShare'");
  }

  /**
   * reset must list every field that inject sets; a field left out would keep pointing at an old
   * view.
   */
  @Override public void reset(T target) {
    target.mPromotionTitleDetail = null;
    target.mPromotionBrandnameDetail = null;
    target.mPromotionDetailLayout = null;
    target.mPromotionImage = null;
    target.mPromotionWebview = null;
    target.mLoadingView = null;
    target.mRelativeNoItem = null;
    target.mBackgroundDetailFragment = null;
    target.buttonRedeem = null;
    target.frameLayout = null;
    target.buttonShare = null;
  }
}
