/*
 * Binds the nine view fields of ChangePasswordFragment to views found by id in the given source,
 * and later clears them. inject looks up each id with findRequiredView and casts it to the field's
 * declared type. reset nulls the same nine fields so the fragment stops holding views once its
 * view is torn down.
 */
package com.welnetix.features.login.changepassword;

import android.view.View;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

public class ChangePasswordFragment$$ViewInjector<T extends com.welnetix.features.login.changepassword.ChangePasswordFragment> implements ButterKnife.Injector<T> {
    /**
     * source is what the finder searches. Each lookup throws if its id is absent, so the layout
     * must contain all nine ids, and the quoted string names the field in that error.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_current, "field 'titleCurrent'");
        target.titleCurrent = finder.castView(view, R.id.title_current, "field 'titleCurrent'");
        view = finder.findRequiredView(source, R.id.edit_current, "field 'editCurrent'");
        target.editCurrent = finder.castView(view, R.id.edit_current, "field 'editCurrent'");
        view = finder.findRequiredView(source, R.id.title_new, "field 'titleNew'");
        target.titleNew = finder.castView(view, R.id.title_new, "field 'titleNew'");
        view = finder.findRequiredView(source, R.id.edit_new, "field 'editNew'");
        target.editNew = finder.castView(view, R.id.edit_new, "field 'editNew'");
        view = finder.findRequiredView(source, R.id.title_confirm, "field 'titleConfirm'");
        target.titleConfirm = finder.castView(view, R.id.title_confirm, "field 'titleConfirm'");
        view = finder.findRequiredView(source, R.id.edit_confirm, "field 'editConfirm'");
        target.editConfirm = finder.castView(view, R.id.edit_confirm, "field 'editConfirm'");
        view = finder.findRequiredView(source, R.id.forget_control, "field 'forgetControl'");
        target.forgetControl = finder.castView(view, R.id.forget_control, "field 'forgetControl'");
        view = finder.findRequiredView(source, R.id.forget_button, "field 'forgetButton'");
        target.forgetButton = finder.castView(view, R.id.forget_button, "field 'forgetButton'");
        view = finder.findRequiredView(source, R.id.forget_button_text, "field 'forgetButtonText'");
        target.forgetButtonText = finder.castView(view, R.id.forget_button_text, "field 'forgetButtonText'");
    }

    /**
     * Undoes inject field by field. It must list the same fields as inject, or a field would keep
     * a stale view.
     */
    @Override public void reset(T target) {
        target.titleCurrent = null;
        target.editCurrent = null;
        target.titleNew = null;
        target.editNew = null;
        target.titleConfirm = null;
        target.editConfirm = null;
        target.forgetControl = null;
        target.forgetButton = null;
        target.forgetButtonText = null;
    }
}
