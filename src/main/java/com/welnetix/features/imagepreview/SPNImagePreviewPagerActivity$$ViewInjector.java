/*
 * Binds the three views that SPNImagePreviewPagerActivity uses, by layout id: the pager, the save
 * button and the page counter. inject must run after the activity's layout is in place, because
 * each view is looked up there, and every one is required.
 */
package com.welnetix.features.imagepreview;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

import library.com.core23library.utilities.TextViewPlus;

public class SPNImagePreviewPagerActivity$$ViewInjector<T extends com.welnetix.features.imagepreview.SPNImagePreviewPagerActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.mPagerView = (ViewPager) finder.castView((View) finder.findRequiredView(source,
                R.id.sample_preview_viewpager, "field \'mPagerView\'"), R.id.sample_preview_viewpager, "field \'mPagerView\'");
        target.saveImage = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.save_image, "field \'saveImage\'"), R.id.save_image, "field \'saveImage\'");
        target.imageNumberPicture = (TextViewPlus) finder.castView((View) finder.findRequiredView(source,
                R.id.image_number_picture, "field \'imageNumberPicture\'"), R.id.image_number_picture, "field \'imageNumberPicture\'");
    }

    @Override
    public void reset(T target) {
        // All three fields are set back to null, so the activity keeps no view references after
        // reset.
        target.mPagerView = null;
        target.saveImage = null;
        target.imageNumberPicture = null;
    }
}
