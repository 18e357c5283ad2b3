/*
 * Wires the view fields of a DialogConfirmFitAuto to views in its inflated layout, and clears them
 * again. inject looks up each id through the ButterKnife finder, casts the view to the field's
 * type and stores it on the target. reset nulls the same five fields so the fragment keeps no view
 * references after its views are gone.
 */
package com.welnetix.base.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

/**
 * Binds the five views by id. findRequiredView throws if the inflated layout lacks any of them,
 * and the title comes from the com.torbeza resource ids.
 */
public class DialogConfirmFitAuto$$ViewInjector<T extends DialogConfirmFitAuto> implements ButterKnife.Injector<T> {
    /**
     * The lookups run in declaration order, so a missing id stops binding at that field and the
     * fields after it stay unassigned.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_close, "field 'layoutClose'");
        target.layoutClose = finder.castView(view, R.id.layout_close, "field 'layoutClose'");
        view = finder.findRequiredView(source, com.torbeza.R.id.title, "field 'title'");
        target.title = finder.castView(view, com.torbeza.R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.desc, "field 'desc'");
        target.desc = finder.castView(view, R.id.desc, "field 'desc'");
        view = finder.findRequiredView(source, R.id.button_submit, "field 'buttonSubmit'");
        target.buttonSubmit = finder.castView(view, R.id.button_submit, "field 'buttonSubmit'");
        view = finder.findRequiredView(source, R.id.text_close, "field 'textClose'");
        target.textClose = finder.castView(view, R.id.text_close, "field 'textClose'");
    }

    /**
     * Sets the same fields that inject assigns back to null, so the target no longer refers to
     * these views.
     */
    @Override public void reset(T target) {
        target.layoutClose = null;
        target.title = null;
        target.desc = null;
        target.buttonSubmit = null;
        target.textClose = null;
    }
}
