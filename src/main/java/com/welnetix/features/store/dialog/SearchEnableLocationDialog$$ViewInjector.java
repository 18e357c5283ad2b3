/*
 * Binds the five view fields of SearchEnableLocationDialog to views found by id in the given
 * source, and nulls them again on reset.
 */
package com.welnetix.features.store.dialog;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;
import com.welnetix.widget.TextViewPtt;

public class SearchEnableLocationDialog$$ViewInjector<T extends SearchEnableLocationDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required and each view is cast to the field's type. A layout missing one of
    // these ids, or holding a different view class, makes inject fail. Ids come from two resource
    // classes and must match those in the dialog's annotations.
    target.layoutClose = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_close, "field 'layoutClose'"), R.id.layout_close, "field 'layoutClose'");
    target.image = (AppCompatImageView) finder.castView((View) finder.findRequiredView(source, com.torbeza.R.id.image, "field 'image'"), com.torbeza.R.id.image, "field 'image'");
    target.title = (TextViewPtt) finder.castView((View) finder.findRequiredView(source, com.torbeza.R.id.title, "field 'title'"), com.torbeza.R.id.title, "field 'title'");
    target.desc = (TextViewPtt) finder.castView((View) finder.findRequiredView(source, R.id.desc, "field 'desc'"), R.id.desc, "field 'desc'");
    target.buttonSubmit = (TextViewPtt) finder.castView((View) finder.findRequiredView(source, R.id.button_submit, "field 'buttonSubmit'"), R.id.button_submit, "field 'buttonSubmit'");
  }

  /**
   * Drops the view references, leaving the fields null until the next inject.
   */
  @Override public void reset(T target) {
    target.layoutClose = null;
    target.image = null;
    target.title = null;
    target.desc = null;
    target.buttonSubmit = null;
  }
}
