/*
 * Assigns the close, title and desc fields of DialogFitAuto from the inflated layout in inject,
 * and sets them back to null in reset so the fragment drops its view references.
 */
package com.welnetix.base.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

/**
 * Binds close, title and desc. The title id comes from com.torbeza, and findRequiredView throws if
 * any view is absent.
 */
public class DialogFitAuto$$ViewInjector<T extends DialogFitAuto> implements ButterKnife.Injector<T> {
    /**
     * Binding stops at the first missing id, because findRequiredView throws before the later
     * fields are assigned.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_close, "field 'layoutClose'");
        target.layoutClose = finder.castView(view, R.id.layout_close, "field 'layoutClose'");
        view = finder.findRequiredView(source, com.torbeza.R.id.title, "field 'title'");
        target.title = finder.castView(view, com.torbeza.R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.desc, "field 'desc'");
        target.desc = finder.castView(view, R.id.desc, "field 'desc'");
    }

    @Override public void reset(T target) {
        target.layoutClose = null;
        target.title = null;
        target.desc = null;
    }
}
