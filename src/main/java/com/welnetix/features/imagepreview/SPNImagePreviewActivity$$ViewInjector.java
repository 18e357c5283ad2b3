/*
 * Binds the four views that SPNImagePreviewActivity uses, by layout id, into that activity's
 * fields, and clears those fields again. inject must run after the activity's layout is set,
 * because every lookup searches the inflated views.
 */
package com.welnetix.features.imagepreview;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.pttdigital.fitauto.R;

import library.com.core23library.utilities.TextViewPlus;

public class SPNImagePreviewActivity$$ViewInjector<T extends com.welnetix.features.imagepreview.SPNImagePreviewActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field name in its message if the id is absent,
        // and castView checks that the view has the field's type.
        target.sampleScaleImage = (SubsamplingScaleImageView) finder.castView((View) finder.findRequiredView(source,
                R.id.sample_scale_image, "field \'sampleScaleImage\'"), R.id.sample_scale_image, "field \'sampleScaleImage\'");
        target.imagePreviewProgressbar = (ProgressBar) finder.castView((View) finder.findRequiredView(source,
                R.id.image_preview_progressbar, "field \'imagePreviewProgressbar\'"), R.id.image_preview_progressbar, "field \'imagePreviewProgressbar\'");
        target.textTitle = (TextViewPlus) finder.castView((View) finder.findRequiredView(source,
                R.id.title_preview_text, "field \'textTitle\'"), R.id.title_preview_text, "field \'textTitle\'");
        target.saveImage = (TextViewPlus) finder.castView((View) finder.findRequiredView(source,
                R.id.save_image, "field \'saveImage\'"), R.id.save_image, "field \'saveImage\'");
    }

    @Override
    public void reset(T target) {
        // Every field is set back to null, so the target keeps no reference to the views after
        // reset.
        target.sampleScaleImage = null;
        target.imagePreviewProgressbar = null;
        target.textTitle = null;
        target.saveImage = null;
    }
}
