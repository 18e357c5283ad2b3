/*
 * Binds the pager, save label, image layout and circle indicator fields of
 * SPNImagePreviewBaseModule or a subclass from a root view, and nulls them again in reset. Each
 * lookup requires the view to exist, so the inflated layout must contain all four ids.
 * ImageViewPagerFragment calls inject on every onCreateView, which rebinds the same fields on its
 * reused root view.
 */
package com.welnetix.features.imagepreview.viewpager.modules;

import android.view.View;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

public class SPNImagePreviewBaseModule$$ViewInjector<T extends SPNImagePreviewBaseModule> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sample_preview_viewpager, "field 'mPagerView'");
    target.mPagerView = finder.castView(view, R.id.sample_preview_viewpager, "field 'mPagerView'");
    view = finder.findRequiredView(source, R.id.save_image, "field 'saveImage'");
    target.saveImage = finder.castView(view, R.id.save_image, "field 'saveImage'");
    view = finder.findRequiredView(source, R.id.layout_image, "field 'layoutImage'");
    target.layoutImage = finder.castView(view, R.id.layout_image, "field 'layoutImage'");
    view = finder.findRequiredView(source, R.id.indicator_viewpager_highlight, "field 'indicatorViewpagerHighlight'");
    target.indicatorViewpagerHighlight = finder.castView(view, R.id.indicator_viewpager_highlight, "field 'indicatorViewpagerHighlight'");
  }

  @Override public void reset(T target) {
    target.mPagerView = null;
    target.saveImage = null;
    target.layoutImage = null;
    target.indicatorViewpagerHighlight = null;
  }
}
