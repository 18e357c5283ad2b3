/*
 * Binds the same five resource ids as the album injector onto a GalleryBaseVariable target,
 * storing the background image in mBackground. reset nulls those five fields again.
 */
package com.welnetix.features.gallery.modules;

import android.view.View;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

public class GalleryBaseVariable$$ViewInjector<T extends GalleryBaseVariable> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws with the quoted field text if the id is missing from the source view, so
    // the layout must contain all five ids.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.list_loading, "field 'mListViewProgressBar'");
    target.mListViewProgressBar = finder.castView(view, R.id.list_loading, "field 'mListViewProgressBar'");
    view = finder.findRequiredView(source, R.id.relative_no_item, "field 'mRelativeNoItem'");
    target.mRelativeNoItem = finder.castView(view, R.id.relative_no_item, "field 'mRelativeNoItem'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.background_list_fragment, "field 'mBackground'");
    target.mBackground = finder.castView(view, R.id.background_list_fragment, "field 'mBackground'");
  }

  /**
   * Only the view fields are cleared, while pageId, columnCount, the models and the adapters keep
   * their values.
   */
  @Override public void reset(T target) {
    target.mRecyclerView = null;
    target.mListViewProgressBar = null;
    target.mRelativeNoItem = null;
    target.mSwipeRefreshLayout = null;
    target.mBackground = null;
  }
}
