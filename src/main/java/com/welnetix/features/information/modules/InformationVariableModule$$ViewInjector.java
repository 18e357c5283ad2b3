/*
 * Binds the eight annotated view fields of an InformationVariableModule to views found in a source
 * by resource id, and clears them again. inject must run before the target's getters return views,
 * and reset sets every one of those fields back to null.
 */
package com.welnetix.features.information.modules;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

public class InformationVariableModule$$ViewInjector<T extends InformationVariableModule> implements ButterKnife.Injector<T> {
  /**
   * Each field is looked up with findRequiredView, which throws with the quoted field description
   * if the id is absent, and then cast to the field's declared type. A missing or mismatched view
   * stops injection at that field, so the fields after it stay unset.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.mInformationTitleDetail = finder.castView(finder.findRequiredView(source, R.id.information_title_detail, "field 'mInformationTitleDetail'"), R.id.information_title_detail, "field 'mInformationTitleDetail'");
    target.mInformationBrandnameDetail = finder.castView(finder.findRequiredView(source, R.id.information_brandname_detail, "field 'mInformationBrandnameDetail'"), R.id.information_brandname_detail, "field 'mInformationBrandnameDetail'");
    target.mWebview = finder.castView(finder.findRequiredView(source, R.id.infor_html_detail, "field 'mWebview'"), R.id.infor_html_detail, "field 'mWebview'");
    target.backgroundDetailFragment = finder.castView(finder.findRequiredView(source, R.id.background_detail_fragment, "field 'backgroundDetailFragment'"), R.id.background_detail_fragment, "field 'backgroundDetailFragment'");
    target.mRelativeNoItem = finder.castView(finder.findRequiredView(source, R.id.relative_no_item, "field 'mRelativeNoItem'"), R.id.relative_no_item, "field 'mRelativeNoItem'");
    target.mInformationDetailLayout = finder.castView(finder.findRequiredView(source, R.id.information_detail_layout, "field 'mInformationDetailLayout'"), R.id.information_detail_layout, "field 'mInformationDetailLayout'");
    target.mImageviewInformation = finder.castView(finder.findRequiredView(source, R.id.image_information, "field 'mImageviewInformation'"), R.id.image_information, "field 'mImageviewInformation'");
    target.mLoadingView = finder.castView(finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'"), R.id.loadingview, "field 'mLoadingView'");
  }

  /**
   * Nulls the same eight fields that inject assigns, so the target no longer holds the views. Any
   * field added to inject must also be cleared here.
   */
  @Override public void reset(T target) {
    target.mInformationTitleDetail = null;
    target.mInformationBrandnameDetail = null;
    target.mWebview = null;
    target.backgroundDetailFragment = null;
    target.mRelativeNoItem = null;
    target.mInformationDetailLayout = null;
    target.mImageviewInformation = null;
    target.mLoadingView = null;
  }
}
