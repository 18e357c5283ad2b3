/*
 * Binds the loading screen's progress bar and description text into LoadConfigActivity. inject
 * finds each required view by id and casts it into the target's field, with the quoted field name
 * used in the lookup's error text. reset sets both fields back to null.
 */
package com.welnetix.configuration;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

public class LoadConfigActivity$$ViewInjector<T extends LoadConfigActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loading_progress_bar, "field 'loadingProgressBar'");
    target.loadingProgressBar = finder.castView(view, R.id.loading_progress_bar, "field 'loadingProgressBar'");
    view = finder.findRequiredView(source, R.id.loading_descript_text, "field 'loadinDescriptText'");
    target.loadinDescriptText = finder.castView(view, R.id.loading_descript_text, "field 'loadinDescriptText'");
  }

  @Override public void reset(T target) {
    target.loadingProgressBar = null;
    target.loadinDescriptText = null;
  }
}
