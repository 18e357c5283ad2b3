/*
 * Binds MetroRibbonFragment's recycler view, logo and background fields to views found by ID in
 * the given source, and clears them on reset. Each lookup is required and fails with the quoted
 * field description when an ID is absent, so the layout must contain all three views.
 */
package com.welnetix.features.menu.menustyle.style_others.metro_ribbon;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;
import com.welnetix.features.menu.RecyclerViewWidget;

public class MetroRibbonFragment$$ViewInjector<T extends MetroRibbonFragment>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.recyclerView = finder.castView(
                (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"),
                R.id.recycler_view, "field 'recyclerView'");
        target.imageLogo = finder.castView(
                (View) finder.findRequiredView(source, R.id.image_logo, "field 'imageLogo'"),
                R.id.image_logo, "field 'imageLogo'");
        target.imageBackground = finder.castView(
                (View) finder.findRequiredView(source, R.id.bg_image, "field 'imageBackground'"),
                R.id.bg_image, "field 'imageBackground'");
    }

    @Override
    public void reset(T target) {
        // Nulling the fields drops the fragment's references to the views so they can be released
        // with the layout.
        target.recyclerView = null;
        target.imageLogo = null;
        target.imageBackground = null;
    }
}
