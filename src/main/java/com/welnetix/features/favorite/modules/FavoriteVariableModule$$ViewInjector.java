/*
 * Binds the seven view fields of a FavoriteVariableModule from a source object through
 * ButterKnife's Finder, and clears them again. inject fills the fields in order, and reset sets
 * each of the same fields back to null so the target no longer holds the old view hierarchy.
 */
package com.welnetix.features.favorite.modules;

import android.view.View;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

public class FavoriteVariableModule$$ViewInjector<T extends FavoriteVariableModule> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps. findRequiredView fails with the given field description if the
    // id is absent, and castView converts the found view to the field's declared type, so a layout
    // that lacks any of these ids stops injection.
    view = finder.findRequiredView(source, R.id.background_list_fragment, "field 'backgroundListFragment'");
    target.backgroundListFragment = finder.castView(view, R.id.background_list_fragment, "field 'backgroundListFragment'");
    view = finder.findRequiredView(source, R.id.relative_no_item, "field 'relativeNoItem'");
    target.relativeNoItem = finder.castView(view, R.id.relative_no_item, "field 'relativeNoItem'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.list_loading, "field 'listLoading'");
    target.listLoading = finder.castView(view, R.id.list_loading, "field 'listLoading'");
    view = finder.findRequiredView(source, R.id.login_favorite, "field 'loginFavorite'");
    target.loginFavorite = finder.castView(view, R.id.login_favorite, "field 'loginFavorite'");
    view = finder.findRequiredView(source, R.id.login_menu_layout, "field 'loginMenuLayout'");
    target.loginMenuLayout = finder.castView(view, R.id.login_menu_layout, "field 'loginMenuLayout'");
  }

  /**
   * Clears exactly the fields set in inject; any field added there must be cleared here too.
   */
  @Override public void reset(T target) {
    target.backgroundListFragment = null;
    target.relativeNoItem = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.listLoading = null;
    target.loginFavorite = null;
    target.loginMenuLayout = null;
  }
}
