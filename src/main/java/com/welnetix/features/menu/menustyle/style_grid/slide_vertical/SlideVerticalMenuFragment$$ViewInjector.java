/*
 * Connects SlideVerticalMenuFragment's view fields to views in an inflated hierarchy through
 * ButterKnife, and clears them again. inject looks up each id in the source, casts the view to the
 * field's declared type and stores it. reset sets all eight fields back to null, so the fragment
 * holds no view references after its view is torn down.
 */
package com.welnetix.features.menu.menustyle.style_grid.slide_vertical;

import android.view.View;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

public class SlideVerticalMenuFragment$$ViewInjector<T extends com.welnetix.features.menu.menustyle.style_grid.slide_vertical.SlideVerticalMenuFragment>
    implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the given field, when the id is absent, so every id listed
    // here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.line_view, "field 'lineView'");
    // lineView is declared as a plain View, so no cast step is needed.
    target.lineView = view;
    view = finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.content_view, "field 'contentView'");
    view = finder.findRequiredView(source, R.id.bg_image, "field 'imageBackground'");
    target.imageBackground = finder.castView(view, R.id.bg_image, "field 'imageBackground'");
    view = finder.findRequiredView(source, R.id.image_logo, "field 'imageLogo'");
    target.imageLogo = finder.castView(view, R.id.image_logo, "field 'imageLogo'");
    view = finder.findRequiredView(source, R.id.image_control, "field 'imageControl'");
    target.imageControl = finder.castView(view, R.id.image_control, "field 'imageControl'");
    view = finder.findRequiredView(source, R.id.pager_highlight, "field 'pager_highlight'");
    target.pager_highlight = finder.castView(view, R.id.pager_highlight, "field 'pager_highlight'");
    view = finder.findRequiredView(source, R.id.indicator_viewpager_highlight, "field 'circle_viewpager'");
    target.circle_viewpager = finder.castView(view, R.id.indicator_viewpager_highlight, "field 'circle_viewpager'");
  }

  @Override
  public void reset(T target) {
    // Reached through ButterKnife.reset in the fragment's onDestroyView; any later access to these
    // fields throws NullPointerException until inject runs again.
    target.recyclerView = null;
    target.lineView = null;
    target.contentView = null;
    target.imageBackground = null;
    target.imageLogo = null;
    target.imageControl = null;
    target.pager_highlight = null;
    target.circle_viewpager = null;
  }
}
