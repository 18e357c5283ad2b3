/*
 * Binds the three views of one highlight item to the holder's fields and clears them again. inject
 * looks up each required view by id in the source, casts it to the field's declared type and
 * assigns it, and reset sets the same three fields back to null.
 */
package com.welnetix.features.highlight.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

import library.com.core23library.utilities.TextViewPlus;

public class HighLightViewHolder$$ViewInjector<T extends HighLightViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.highlight_title_text, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.highlight_title_text, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.highlight_img, "field 'mImg'");
    target.mImg = finder.castView(view, R.id.highlight_img, "field 'mImg'");
    view = finder.findRequiredView(source, R.id.highlight_frame_item, "field 'mFrameItem'");
    target.mFrameItem = finder.castView(view, R.id.highlight_frame_item, "field 'mFrameItem'");
  }

  /**
   * Leaves the holder with null fields until inject runs again.
   */
  @Override public void reset(T target) {
    target.mTitle = null;
    target.mImg = null;
    target.mFrameItem = null;
  }
}
