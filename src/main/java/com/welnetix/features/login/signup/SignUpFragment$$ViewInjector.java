/*
 * Binds the three views of SignUpFragment out of an inflated layout: inject finds each required
 * view by id and casts it into the matching field of the target, and reset sets those same fields
 * back to null so the fragment stops holding the views.
 */
package com.welnetix.features.login.signup;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

import library.com.core23library.utilities.TextViewPlus;

public class SignUpFragment$$ViewInjector<T extends SignUpFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is only used in the error raised when a required id is missing;
    // castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.icon_back, "field 'iconBack'");
    target.iconBack = finder.castView(view, R.id.icon_back, "field 'iconBack'");
    view = finder.findRequiredView(source, R.id.title_signup, "field 'titleSignup'");
    target.titleSignup = finder.castView(view, R.id.title_signup, "field 'titleSignup'");
    view = finder.findRequiredView(source, R.id.toolbar_signup, "field 'toolbarSignup'");
    target.toolbarSignup = finder.castView(view, R.id.toolbar_signup, "field 'toolbarSignup'");
  }

  @Override public void reset(T target) {
    target.iconBack = null;
    target.titleSignup = null;
    target.toolbarSignup = null;
  }
}
