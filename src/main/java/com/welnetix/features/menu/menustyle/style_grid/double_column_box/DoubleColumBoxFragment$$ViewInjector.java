/*
 * Binds the recycler view and background image of DoubleColumBoxFragment by id from a given
 * source, and clears them again. inject uses findRequiredView, which fails with the quoted field
 * name when a view is absent, and castView converts each view to the field's type. reset sets both
 * fields back to null.
 */
package com.welnetix.features.menu.menustyle.style_grid.double_column_box;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;
import com.welnetix.features.menu.RecyclerViewWidget;

public class DoubleColumBoxFragment$$ViewInjector<T extends DoubleColumBoxFragment>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {

        target.recyclerView =
                finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"),
                        R.id.recycler_view,
                        "field 'recyclerView'");
        target.imageBackground = finder.castView((View) finder.findRequiredView(source,
                R.id.bg_image, "field 'imageBackground'"), R.id.bg_image, "field 'imageBackground'");
    }

    @Override
    public void reset(T target) {
        target.recyclerView = null;
        target.imageBackground = null;
    }
}
