/*
 * Binds a HistoryVariable fragment's recycler and background views from an inflated layout into
 * its fields, failing through the finder if either id is missing, and clears both fields again on
 * reset.
 */
package com.welnetix.features.appointment.history.module;

import android.view.View;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

public class HistoryVariable$$ViewInjector<T extends HistoryVariable>
    implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.history_recycler, "field 'historyRecycler'");
    target.historyRecycler = finder.castView(view, R.id.history_recycler, "field 'historyRecycler'");

    view = finder.findRequiredView(source, R.id.history_background, "field 'historyBackground'");
    target.historyBackground = finder.castView(view, R.id.history_background, "field 'historyBackground'");
  }

  /**
   * Nulls the bound views so the fragment keeps no references into a discarded layout.
   */
  @Override public void reset(T target) {
    target.historyRecycler = null;
    target.historyBackground = null;
  }
}
