/*
 * Binds the six detail-screen views to the matching fields of a CourseDetailVariableModule, and
 * clears them again. inject finds each view by id in the source with findRequiredView, which fails
 * with the given field description when the id is missing. It then casts the view to the field's
 * type. reset sets the same fields to null, so the views can be released.
 */
package com.welnetix.features.course;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

import library.com.core23library.utilities.TextViewPlus;

public class CourseDetailVariableModule$$ViewInjector<T extends CourseDetailVariableModule> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.background_fragment, "field 'backgroundFragment'");
        target.backgroundFragment = finder.castView(view, R.id.background_fragment, "field 'backgroundFragment'");
        view = finder.findRequiredView(source, R.id.bt_add_to_cart, "field 'btAddToCart'");
        target.btAddToCart = finder.castView(view, R.id.bt_add_to_cart, "field 'btAddToCart'");
        view = finder.findRequiredView(source, R.id.course_detail_name, "field 'courseDetailName'");
        target.courseDetailName = finder.castView(view, R.id.course_detail_name, "field 'courseDetailName'");
        view = finder.findRequiredView(source, R.id.course_webview_detail, "field 'courseWebviewDetail'");
        target.courseWebviewDetail = finder.castView(view, R.id.course_webview_detail, "field 'courseWebviewDetail'");
        view = finder.findRequiredView(source, R.id.relative_no_item, "field 'relativeNoItem'");
        target.relativeNoItem = finder.castView(view, R.id.relative_no_item, "field 'relativeNoItem'");
        view = finder.findRequiredView(source, R.id.loadingview, "field 'loadingview'");
        target.loadingview = finder.castView(view, R.id.loadingview, "field 'loadingview'");
    }

    /**
     * Clears exactly the fields inject assigned, so none of them hold the old view afterwards.
     */
    @Override public void reset(T target) {
        target.backgroundFragment = null;
        target.btAddToCart = null;
        target.courseDetailName = null;
        target.courseWebviewDetail = null;
        target.relativeNoItem = null;
        target.loadingview = null;
    }
}
