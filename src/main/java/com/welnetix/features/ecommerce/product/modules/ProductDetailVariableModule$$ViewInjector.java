/*
 * Binds the views of a product detail layout to the fields of ProductDetailVariableModule, in the
 * Butter Knife injector form. inject looks up each view by resource id in source, casts it to the
 * field's declared type and stores it in the target. reset nulls the same fields again. So inject
 * must run after the layout exists, and the fields stay valid only until reset runs.
 */
package com.welnetix.features.ecommerce.product.modules;

import android.view.View;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

/**
 * T is bounded to the module type so every field write below is type-checked against the fields it
 * declares. This class lives in the module's package because those fields are protected, and
 * same-package access is what lets it assign them.
 */
public class ProductDetailVariableModule$$ViewInjector<T extends com.welnetix.features.ecommerce.product.modules.ProductDetailVariableModule> implements ButterKnife.Injector<T> {
  /**
   * Each view goes through the same two steps: find it by id, then cast it. The quoted text names
   * the target field, and Butter Knife puts it in the exception message when a step fails.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with an exception instead of returning null. A layout that lacks any
    // of these ids therefore stops inject at that point, leaving later fields unset.
    view = finder.findRequiredView(source, R.id.product_viewpager, "field 'mProductViewpager'");
    // castView converts the found view to the field's type, here a ViewPager. If the id belongs to
    // a different widget class, the cast failure is reported with the same field name.
    target.mProductViewpager = finder.castView(view, R.id.product_viewpager, "field 'mProductViewpager'");
    view = finder.findRequiredView(source, R.id.txt_paging, "field 'mTxtPaging'");
    target.mTxtPaging = finder.castView(view, R.id.txt_paging, "field 'mTxtPaging'");
    view = finder.findRequiredView(source, R.id.title_name_txt, "field 'mNameTitle'");
    target.mNameTitle = finder.castView(view, R.id.title_name_txt, "field 'mNameTitle'");
    view = finder.findRequiredView(source, R.id.brand_name_txt, "field 'mBrandNameTitle'");
    target.mBrandNameTitle = finder.castView(view, R.id.brand_name_txt, "field 'mBrandNameTitle'");
    view = finder.findRequiredView(source, R.id.old_price, "field 'mOldPrice'");
    target.mOldPrice = finder.castView(view, R.id.old_price, "field 'mOldPrice'");
    view = finder.findRequiredView(source, R.id.new_price, "field 'mNewPrice'");
    target.mNewPrice = finder.castView(view, R.id.new_price, "field 'mNewPrice'");
    view = finder.findRequiredView(source, R.id.inventory_stock, "field 'mInventoryStock'");
    target.mInventoryStock = finder.castView(view, R.id.inventory_stock, "field 'mInventoryStock'");
    view = finder.findRequiredView(source, R.id.amount, "field 'mAmount'");
    target.mAmount = finder.castView(view, R.id.amount, "field 'mAmount'");
    // mArrowLeft is declared as a plain View, so the found view is assigned directly without
    // castView. The same holds for mArrowRight below.
    view = finder.findRequiredView(source, R.id.arrow_left, "field 'mArrowLeft'");
    target.mArrowLeft = view;
    view = finder.findRequiredView(source, R.id.arrow_right, "field 'mArrowRight'");
    target.mArrowRight = view;
    view = finder.findRequiredView(source, R.id.relative_amount, "field 'mRelativeAmount'");
    target.mRelativeAmount = finder.castView(view, R.id.relative_amount, "field 'mRelativeAmount'");
    view = finder.findRequiredView(source, R.id.linear_variant, "field 'mLinearVariant'");
    target.mLinearVariant = finder.castView(view, R.id.linear_variant, "field 'mLinearVariant'");
    view = finder.findRequiredView(source, R.id.total_price, "field 'mTotalPrice'");
    target.mTotalPrice = finder.castView(view, R.id.total_price, "field 'mTotalPrice'");
    view = finder.findRequiredView(source, R.id.total_price_unit, "field 'mTotalPriceUnit'");
    target.mTotalPriceUnit = finder.castView(view, R.id.total_price_unit, "field 'mTotalPriceUnit'");
    view = finder.findRequiredView(source, R.id.bt_add_to_cart, "field 'mBtAddToCart'");
    target.mBtAddToCart = finder.castView(view, R.id.bt_add_to_cart, "field 'mBtAddToCart'");
    view = finder.findRequiredView(source, R.id.product_webview_detail, "field 'mProductWebviewDetail'");
    target.mProductWebviewDetail = finder.castView(view, R.id.product_webview_detail, "field 'mProductWebviewDetail'");
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mProgressBarLoading'");
    target.mProgressBarLoading = finder.castView(view, R.id.loadingview, "field 'mProgressBarLoading'");
    view = finder.findRequiredView(source, R.id.background_fragment, "field 'mBackgroundFragment'");
    target.mBackgroundFragment = finder.castView(view, R.id.background_fragment, "field 'mBackgroundFragment'");
    view = finder.findRequiredView(source, R.id.relative_no_item, "field 'relativeNoItem'");
    target.relativeNoItem = finder.castView(view, R.id.relative_no_item, "field 'relativeNoItem'");
    view = finder.findRequiredView(source, R.id.relative_price, "field 'relativePrice'");
    target.relativePrice = finder.castView(view, R.id.relative_price, "field 'relativePrice'");
    view = finder.findRequiredView(source, R.id.linear_product_indicator, "field 'linear_product_indicator'");
    target.linear_product_indicator = finder.castView(view, R.id.linear_product_indicator, "field 'linear_product_indicator'");
  }

  /**
   * Every field that inject assigns is set back to null here. This lets the fragment drop its
   * references to the view tree once its views are released. A later inject call binds them again
   * from a new source.
   */
  @Override public void reset(T target) {
    target.mProductViewpager = null;
    target.mTxtPaging = null;
    target.mNameTitle = null;
    target.mBrandNameTitle = null;
    target.mOldPrice = null;
    target.mNewPrice = null;
    target.mInventoryStock = null;
    target.mAmount = null;
    target.mArrowLeft = null;
    target.mArrowRight = null;
    target.mRelativeAmount = null;
    target.mLinearVariant = null;
    target.mTotalPrice = null;
    target.mTotalPriceUnit = null;
    target.mBtAddToCart = null;
    target.mProductWebviewDetail = null;
    target.mProgressBarLoading = null;
    target.mBackgroundFragment = null;
    target.relativeNoItem = null;
    target.relativePrice = null;
    target.linear_product_indicator = null;
  }
}
