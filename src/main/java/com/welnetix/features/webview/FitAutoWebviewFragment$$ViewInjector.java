/*
 * Binds the fragment's four views for ButterKnife. inject finds each id in the source view, casts
 * it to the field's type and assigns it to the matching package-private field of the target; reset
 * sets all four back to null. ButterKnife.inject finds this class by its name, so these ids must
 * match the fragment's @InjectView declarations.
 */
package com.welnetix.features.webview;

import android.view.View;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

public class FitAutoWebviewFragment$$ViewInjector<T extends com.welnetix.features.webview.FitAutoWebviewFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted field text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.relative_no_item, "field 'relativeNoItem'");
    target.relativeNoItem = finder.castView(view, R.id.relative_no_item, "field 'relativeNoItem'");
    view = finder.findRequiredView(source, R.id.background_webview_fragment, "field 'mBackgroundContent'");
    target.mBackgroundContent = finder.castView(view, R.id.background_webview_fragment, "field 'mBackgroundContent'");
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebview'");
    target.mWebview = finder.castView(view, R.id.webview, "field 'mWebview'");
    view = finder.findRequiredView(source, R.id.content_progressbar, "field 'pgBar'");
    target.pgBar = finder.castView(view, R.id.content_progressbar, "field 'pgBar'");
  }

  @Override public void reset(T target) {
    target.relativeNoItem = null;
    target.mBackgroundContent = null;
    target.mWebview = null;
    target.pgBar = null;
  }
}
