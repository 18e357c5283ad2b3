/*
 * ButterKnife injector for BrandDetailVariableModule. inject finds each id in the source view,
 * casts the view to its field's type and assigns it, and reset sets the same seven fields back to
 * null. Both lists must match the module's @InjectView fields one to one.
 */
package com.welnetix.features.brand.modules;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

/**
 * Binds the module's view fields by resource id; each view is required.
 */
public class BrandDetailVariableModule$$ViewInjector<T extends BrandDetailVariableModule> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is not in the view, and the description string names
        // the field in that error. A layout missing any of these ids therefore fails at injection
        // instead of later.
        view = finder.findRequiredView(source, R.id.brand_detail_header_brand_name, "field 'brandDetailHeaderBrandName'");
        // castView throws, with the same description, when the view found is not of the field's
        // type.
        target.brandDetailHeaderBrandName = (TextView) finder.castView(view, R.id.brand_detail_header_brand_name, "field 'brandDetailHeaderBrandName'");
        view = finder.findRequiredView(source, R.id.brand_detail_header_image, "field 'brandDetailHeaderImage'");
        target.brandDetailHeaderImage = (ImageView) finder.castView(view, R.id.brand_detail_header_image, "field 'brandDetailHeaderImage'");
        view = finder.findRequiredView(source, R.id.progress_bar_image, "field 'progressBarImage'");
        target.progressBarImage = (ProgressBar) finder.castView(view, R.id.progress_bar_image, "field 'progressBarImage'");
        view = finder.findRequiredView(source, R.id.brand_detail_content, "field 'mContent'");
        target.mContent = (LinearLayout) finder.castView(view, R.id.brand_detail_content, "field 'mContent'");
        view = finder.findRequiredView(source, R.id.pager_tab_strip, "field 'pagerTabStrip'");
        target.pagerTabStrip = (TabLayout) finder.castView(view, R.id.pager_tab_strip, "field 'pagerTabStrip'");
        view = finder.findRequiredView(source, R.id.brand_detail_viewpager, "field 'viewPager'");
        target.viewPager = (ViewPager) finder.castView(view, R.id.brand_detail_viewpager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.relative_no_item, "field 'mRelativeNoItem'");
        target.mRelativeNoItem = (RelativeLayout) finder.castView(view, R.id.relative_no_item, "field 'mRelativeNoItem'");
    }

    /**
     * reset clears every field that inject set, leaving no view references behind. Any field added
     * to inject needs a matching line here.
     */
    @Override public void reset(T target) {
        target.brandDetailHeaderBrandName = null;
        target.brandDetailHeaderImage = null;
        target.progressBarImage = null;
        target.mContent = null;
        target.pagerTabStrip = null;
        target.viewPager = null;
        target.mRelativeNoItem = null;
    }
}
