/*
 * Binds the five views of the home widgets layout to WidgetsFragment's fields: inject finds each
 * required view by id in the source, casts it to the field's type and assigns it, and reset sets
 * the same fields to null. WidgetsFragment calls inject on each onCreateView, so the fields are
 * rebound to its kept root view every time.
 */
package com.welnetix.features.home_widgets;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

public class WidgetsFragment$$ViewInjector<T extends WidgetsFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.background_list_fragment, "field 'backgroundListFragment'");
    target.backgroundListFragment = finder.castView(view, R.id.background_list_fragment, "field 'backgroundListFragment'");
    view = finder.findRequiredView(source, R.id.coming_soon, "field 'comingSoon'");
    target.comingSoon = finder.castView(view, R.id.coming_soon, "field 'comingSoon'");
    view = finder.findRequiredView(source, R.id.layout_search, "field 'layoutSearch'");
    target.layoutSearch = finder.castView(view, R.id.layout_search, "field 'layoutSearch'");
    view = finder.findRequiredView(source, R.id.layout_home, "field 'layoutHome'");
    target.layoutHome = finder.castView(view, R.id.layout_home, "field 'layoutHome'");
  }

  /**
   * After reset, any use of these fields before the next inject fails with a null reference.
   */
  @Override public void reset(T target) {
    target.recyclerView = null;
    target.backgroundListFragment = null;
    target.comingSoon = null;
    target.layoutSearch = null;
    target.layoutHome = null;
  }
}
