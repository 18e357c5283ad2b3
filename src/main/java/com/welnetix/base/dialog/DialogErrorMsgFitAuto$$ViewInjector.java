/*
 * Connects the four view fields of DialogErrorMsgFitAuto to views in its inflated layout, and
 * disconnects them again. inject resolves each id with the finder and casts the view to the
 * field's type, and reset sets the same fields back to null.
 */
package com.welnetix.base.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.torbeza.R;

/**
 * Binds title from com.torbeza ids and the other views from com.pttdigital.fitauto ids. It throws
 * if any view is missing from the layout.
 */
public class DialogErrorMsgFitAuto$$ViewInjector<T extends DialogErrorMsgFitAuto> implements ButterKnife.Injector<T> {
    /**
     * The imported R here belongs to com.torbeza, so only title is read through it, and the desc,
     * submit and close ids are written out with their full package.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, com.pttdigital.fitauto.R.id.desc, "field 'desc'");
        target.desc = finder.castView(view, com.pttdigital.fitauto.R.id.desc, "field 'desc'");
        view = finder.findRequiredView(source, com.pttdigital.fitauto.R.id.button_submit, "field 'buttonSubmit'");
        target.buttonSubmit = finder.castView(view, com.pttdigital.fitauto.R.id.button_submit, "field 'buttonSubmit'");
        view = finder.findRequiredView(source, com.pttdigital.fitauto.R.id.layout_close, "field 'layoutClose'");
        target.layoutClose = finder.castView(view, com.pttdigital.fitauto.R.id.layout_close, "field 'layoutClose'");
    }

    @Override public void reset(T target) {
        target.title = null;
        target.desc = null;
        target.buttonSubmit = null;
        target.layoutClose = null;
    }
}
