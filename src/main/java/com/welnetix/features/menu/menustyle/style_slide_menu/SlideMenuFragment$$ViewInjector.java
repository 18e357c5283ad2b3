/*
 * Binds SlideMenuFragment's seven view fields to views found by ID, and nulls them all on reset.
 * The fields are the menu pager, its indicator, the logo, the background, the image container, the
 * highlight pager and the highlight indicator. Each lookup is required, so a layout that lacks any
 * of these IDs makes injection fail with the quoted field description rather than leave a field
 * null. The casts to FrameLayout, LoopViewPager and CirclePageIndicator must match the view types
 * declared in the layout.
 */
package com.welnetix.features.menu.menustyle.style_slide_menu;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;
import com.welnetix.utilities.viewpagerindicator.CirclePageIndicator;
import com.welnetix.viewpager.LoopViewPager;

public class SlideMenuFragment$$ViewInjector<T extends SlideMenuFragment> implements
                ButterKnife.Injector<T> {
        @Override
        public void inject(ButterKnife.Finder finder, T target, Object source) {
                target.menuPager = finder.castView(
                                (View) finder.findRequiredView(source, R.id.menu_pager, "field 'menuPager'"),
                                R.id.menu_pager, "field 'menuPager'");
                target.indicator = finder.castView(
                                (View) finder.findRequiredView(source, R.id.indicator, "field 'indicator'"),
                                R.id.indicator, "field 'indicator'");
                target.imageLogo = finder.castView(
                                (View) finder.findRequiredView(source, R.id.image_logo, "field 'imageLogo'"),
                                R.id.image_logo, "field 'imageLogo'");
                target.imageBackground = finder.castView((View) finder.findRequiredView(source,
                                R.id.bg_image, "field 'imageBackground'"), R.id.bg_image, "field 'imageBackground'");
                target.imageControl = (FrameLayout) finder.castView(
                                (View) finder.findRequiredView(source, R.id.image_control, "field 'imageControl'"),
                                R.id.image_control, "field 'imageControl'");
                target.pager_highlight = (LoopViewPager) finder.castView(
                                (View) finder.findRequiredView(source, R.id.pager_highlight, "field 'pager_highlight'"),
                                R.id.pager_highlight, "field 'pager_highlight'");
                target.circle_viewpager = (CirclePageIndicator) finder.castView(
                                (View) finder.findRequiredView(source, R.id.indicator_viewpager_highlight,
                                                "field 'circle_viewpager'"),
                                R.id.indicator_viewpager_highlight, "field 'circle_viewpager'");
        }

        @Override
        public void reset(T target) {
                // Clearing every field drops the fragment's references to the views so they can be
                // released together with the layout.
                target.menuPager = null;
                target.indicator = null;
                target.imageLogo = null;
                target.imageBackground = null;
                target.imageControl = null;
                target.pager_highlight = null;
                target.circle_viewpager = null;
        }
}
