/*
 * Binds the four view fields of a WebViewFragment to views in its layout, and clears them again.
 * inject looks up each id in the given source and casts the view to the field's type. reset sets
 * the same four fields back to null.
 */
package com.welnetix.webview;

import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

public class WebViewFragment$$ViewInjector<T extends WebViewFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the field when the layout lacks this id, so
    // all four ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.background_webview_fragment, "field 'mBackgroundContent'");
    target.mBackgroundContent = finder.castView(view, R.id.background_webview_fragment, "field 'mBackgroundContent'");
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebview'");
    target.mWebview = finder.castView(view, R.id.webview, "field 'mWebview'");
    view = finder.findRequiredView(source, R.id.relative_no_item, "field 'mRelativeNoItem'");
    target.mRelativeNoItem = finder.castView(view, R.id.relative_no_item, "field 'mRelativeNoItem'");
    view = finder.findRequiredView(source, R.id.content_progressbar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.content_progressbar, "field 'mProgressBar'");
  }

  @Override public void reset(T target) {
    target.mBackgroundContent = null;
    target.mWebview = null;
    target.mRelativeNoItem = null;
    target.mProgressBar = null;
  }
}
