/*
 * ButterKnife injector that binds the frame and image views of a HighlightPagerMenuFragment by
 * resource id and clears both again in reset.
 */
package com.welnetix.features.menu.viewpager;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

public class HighlightPagerMenuFragment$$ViewInjector<T extends HighlightPagerMenuFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.frame_highlight_content, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.frame_highlight_content, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.image_highlight_viewpager, "field 'imageHighlightViewpager'");
    target.imageHighlightViewpager = finder.castView(view, R.id.image_highlight_viewpager, "field 'imageHighlightViewpager'");
  }

  /**
   * Nulling the fields lets the fragment drop its references to views of a destroyed layout.
   */
  @Override public void reset(T target) {
    target.frameLayout = null;
    target.imageHighlightViewpager = null;
  }
}
