/*
 * Binds the five views of a highlight card holder. inject finds each required view by id in the
 * source and casts it into the matching holder field, and reset sets the same fields to null. The
 * quoted field names are used in the finder's error message if a view is missing.
 */
package com.welnetix.features.highlight.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;
import com.welnetix.utilities.SelectableRoundedImageView;

import library.com.core23library.utilities.TextViewPlus;

public class HighlightCardAdapter$ViewHolder$$ViewInjector<T extends HighlightCardAdapter.ViewHolder>
  implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up and cast by the same id, and a layout lacking any of the five ids
    // fails at the first missing one.
    view = finder.findRequiredView(source, R.id.card_bottom_view, "field 'mCardBottomView'");
    target.mCardBottomView = finder.castView(view, R.id.card_bottom_view, "field 'mCardBottomView'");
    view = finder.findRequiredView(source, R.id.image_highlight, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.image_highlight, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.highlight_card_title, "field 'mHighlight'");
    target.mHighlight = finder.castView(view, R.id.highlight_card_title, "field 'mHighlight'");
    view = finder.findRequiredView(source, R.id.progressbar_highlight_card, "field 'mProgressCard'");
    target.mProgressCard = finder.castView(view, R.id.progressbar_highlight_card, "field 'mProgressCard'");
    view = finder.findRequiredView(source, R.id.card_detail_highlight, "field 'mRelativeView'");
    target.mRelativeView = finder.castView(view, R.id.card_detail_highlight, "field 'mRelativeView'");
  }

  @Override public void reset(T target) {
    target.mCardBottomView = null;
    target.mImage = null;
    target.mHighlight = null;
    target.mProgressCard = null;
    target.mRelativeView = null;
  }
}
