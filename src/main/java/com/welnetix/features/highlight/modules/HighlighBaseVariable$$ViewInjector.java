/*
 * ButterKnife injector that fills the five @InjectView fields of HighlighBaseVariable. inject
 * finds each view by id in source and casts it to the field's type, and reset sets the same five
 * fields back to null. findRequiredView throws when an id is absent, so the inflated layout must
 * contain all five ids.
 */
package com.welnetix.features.highlight.modules;

import android.view.View;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

/**
 * Sits in the fragment's package because the fields it writes are protected.
 */
public class HighlighBaseVariable$$ViewInjector<T extends HighlighBaseVariable> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.background_list_fragment, "field 'backgroundListFragment'");
    target.backgroundListFragment = finder.castView(view, R.id.background_list_fragment, "field 'backgroundListFragment'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.list_loading, "field 'listLoading'");
    target.listLoading = finder.castView(view, R.id.list_loading, "field 'listLoading'");
    view = finder.findRequiredView(source, R.id.relative_no_item, "field 'mRelativeNoItem'");
    target.mRelativeNoItem = finder.castView(view, R.id.relative_no_item, "field 'mRelativeNoItem'");
    view = finder.findRequiredView(source, R.id.recyclerContainer, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerContainer, "field 'mRecyclerView'");
  }

  /**
   * After reset, the fragment's view getters return null until inject runs again.
   */
  @Override public void reset(T target) {
    target.backgroundListFragment = null;
    target.swipeRefreshLayout = null;
    target.listLoading = null;
    target.mRelativeNoItem = null;
    target.mRecyclerView = null;
  }
}
