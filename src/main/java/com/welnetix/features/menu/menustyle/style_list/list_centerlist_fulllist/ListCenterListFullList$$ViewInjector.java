/*
 * Binds the four views that ListCenterListFullList uses from a source view by resource id, and
 * clears them again. inject looks up each id with findRequiredView, which fails when the id is
 * absent. It then casts the view where the field type needs it; lineView stays a plain View. reset
 * sets every field back to null.
 */
package com.welnetix.features.menu.menustyle.style_list.list_centerlist_fulllist;

import android.view.View;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

public class ListCenterListFullList$$ViewInjector<T extends ListCenterListFullList> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the view cannot be found.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.lineView = view;
    view = finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.content_view, "field 'contentView'");
    view = finder.findRequiredView(source, R.id.bg_image, "field 'imageBackground'");
    target.imageBackground = finder.castView(view, R.id.bg_image, "field 'imageBackground'");
  }

  @Override public void reset(T target) {
    target.recyclerView = null;
    target.lineView = null;
    target.contentView = null;
    target.imageBackground = null;
  }
}
