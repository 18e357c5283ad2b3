/*
 * Binds four views of the web view fragment's layout to that fragment's fields by resource id.
 * inject fails with the field's name when a view is missing or has the wrong type, so the layout
 * must contain all four ids. reset nulls the same four fields.
 */
package com.welnetix.features.brand;

import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

public class BrandWebviewFragment$$ViewInjector<T extends BrandWebviewFragment> implements ButterKnife.Injector<T> {
    /**
     * Each lookup is followed by a cast check, so a view with the right id but a different class
     * is reported against the named field.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.relative_no_item, "field 'relativeNoItem'");
        target.relativeNoItem = (RelativeLayout) finder.castView(view, R.id.relative_no_item, "field 'relativeNoItem'");
        view = finder.findRequiredView(source, R.id.background_webview_fragment, "field 'mBackgroundContent'");
        target.mBackgroundContent = (ImageView) finder.castView(view, R.id.background_webview_fragment, "field 'mBackgroundContent'");
        view = finder.findRequiredView(source, R.id.webview, "field 'mWebview'");
        target.mWebview = (WebView) finder.castView(view, R.id.webview, "field 'mWebview'");
        view = finder.findRequiredView(source, R.id.content_progressbar, "field 'pgBar'");
        target.pgBar = (ContentLoadingProgressBar) finder.castView(view, R.id.content_progressbar, "field 'pgBar'");
    }

    /**
     * Clears the references so the fragment no longer holds the views after they are released.
     */
    @Override public void reset(T target) {
        target.relativeNoItem = null;
        target.mBackgroundContent = null;
        target.mWebview = null;
        target.pgBar = null;
    }
}
