/*
 * Binds the views of a NewsDetailVariableModule to its fields. inject looks up each id in the
 * given source and casts the result to the field's declared type, and reset clears the same eleven
 * fields. inject needs a view tree that already contains every listed id. reset is the
 * counterpart, to call once those views should no longer be referenced.
 */
package com.welnetix.features.news.modules;

import android.view.View;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

public class NewsDetailVariableModule$$ViewInjector<T extends com.welnetix.features.news.modules.NewsDetailVariableModule> implements ButterKnife.Injector<T> {
  /**
   * The finder decides how source is searched. The quoted text in each call names the field in the
   * error raised when a required id is absent or the cast fails.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.news_title_detail, "field 'mNewsTitleDetail'");
    // castView converts to the target field's type, so a view of another class at this id fails
    // here during binding rather than later when it is used.
    target.mNewsTitleDetail = finder.castView(view, R.id.news_title_detail, "field 'mNewsTitleDetail'");
    view = finder.findRequiredView(source, R.id.news_brandname_detail, "field 'mNewsBrandnameDetail'");
    target.mNewsBrandnameDetail = finder.castView(view, R.id.news_brandname_detail, "field 'mNewsBrandnameDetail'");
    view = finder.findRequiredView(source, R.id.detail_layout, "field 'mNewsDetailLayout'");
    target.mNewsDetailLayout = finder.castView(view, R.id.detail_layout, "field 'mNewsDetailLayout'");
    view = finder.findRequiredView(source, R.id.news_gallery, "field 'mNewsGallery'");
    target.mNewsGallery = finder.castView(view, R.id.news_gallery, "field 'mNewsGallery'");
    view = finder.findRequiredView(source, R.id.txt_paging, "field 'mPagingtxt'");
    target.mPagingtxt = finder.castView(view, R.id.txt_paging, "field 'mPagingtxt'");
    view = finder.findRequiredView(source, R.id.news_detail, "field 'mWebviewDesciption'");
    target.mWebviewDesciption = finder.castView(view, R.id.news_detail, "field 'mWebviewDesciption'");
    view = finder.findRequiredView(source, R.id.relative_no_item, "field 'mRelativeNoItem'");
    target.mRelativeNoItem = finder.castView(view, R.id.relative_no_item, "field 'mRelativeNoItem'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, R.id.loading_view, "field 'mLoadingView'");
    view = finder.findRequiredView(source, R.id.background_detail_fragment, "field 'mBackgroundDetailFragment'");
    target.mBackgroundDetailFragment = finder.castView(view, R.id.background_detail_fragment, "field 'mBackgroundDetailFragment'");
    view = finder.findRequiredView(source, R.id.button_redeem, "field 'buttonRedeem'");
    target.buttonRedeem = finder.castView(view, R.id.button_redeem, "field 'buttonRedeem'");
    view = finder.findRequiredView(source, R.id.frameLayout, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.frameLayout, "field 'frameLayout'");
  }

  /**
   * Nulls every field that inject set, so the target no longer holds the old view tree. A field
   * left out here would keep its view reachable.
   */
  @Override public void reset(T target) {
    target.mNewsTitleDetail = null;
    target.mNewsBrandnameDetail = null;
    target.mNewsDetailLayout = null;
    target.mNewsGallery = null;
    target.mPagingtxt = null;
    target.mWebviewDesciption = null;
    target.mRelativeNoItem = null;
    target.mLoadingView = null;
    target.mBackgroundDetailFragment = null;
    target.buttonRedeem = null;
    target.frameLayout = null;
  }
}
