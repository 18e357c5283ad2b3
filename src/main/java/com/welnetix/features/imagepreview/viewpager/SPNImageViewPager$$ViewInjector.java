/*
 * Binds the five annotated view fields of SPNImageViewPager from a root view and clears them
 * again. inject finds each id through the finder, which requires the view to exist, and casts it
 * to the field's type; the string names the field in any failure. reset nulls the same five
 * fields, and SPNImageViewPager calls it from onDestroyView so no views are held after its view is
 * gone.
 */
package com.welnetix.features.imagepreview.viewpager;

import android.view.View;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

public class SPNImageViewPager$$ViewInjector<T extends SPNImageViewPager> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sample_scale_image, "field 'sampleScaleImage'");
    target.sampleScaleImage = finder.castView(view, R.id.sample_scale_image, "field 'sampleScaleImage'");
    view = finder.findRequiredView(source, R.id.image_preview_progressbar, "field 'imagePreviewProgressbar'");
    target.imagePreviewProgressbar = finder.castView(view, R.id.image_preview_progressbar, "field 'imagePreviewProgressbar'");
    view = finder.findRequiredView(source, R.id.title_preview_text, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.title_preview_text, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.save_image, "field 'saveImage'");
    target.saveImage = finder.castView(view, R.id.save_image, "field 'saveImage'");
    view = finder.findRequiredView(source, R.id.layout_image, "field 'layoutImage'");
    target.layoutImage = finder.castView(view, R.id.layout_image, "field 'layoutImage'");
  }

  @Override public void reset(T target) {
    target.sampleScaleImage = null;
    target.imagePreviewProgressbar = null;
    target.textTitle = null;
    target.saveImage = null;
    target.layoutImage = null;
  }
}
