/*
 * Binds the views of a ProductCategoryModuleVariable fragment. inject looks up twelve views by
 * resource id in the given source and stores each one in the matching field of the target. reset
 * sets the same twelve fields back to null, so the fragment drops those view references. inject
 * must run after the layout that holds these ids has been inflated.
 */
package com.welnetix.features.product;

import android.view.View;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

public class ProductCategoryModuleVariable$$ViewInjector<T extends ProductCategoryModuleVariable> implements ButterKnife.Injector<T> {
  /**
   * Every lookup goes through the Finder, so this code serves any source the Finder can search.
   * findRequiredView fails with an error naming the field when an id is absent, so all twelve
   * views must exist in the layout. castView then converts each view to the declared type of its
   * field.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text is used only to describe the field in the error raised when the view is
    // missing.
    view = finder.findRequiredView(source, R.id.background_list_fragment, "field 'backgroundListFragment'");
    target.backgroundListFragment = finder.castView(view, R.id.background_list_fragment, "field 'backgroundListFragment'");
    view = finder.findRequiredView(source, R.id.relative_no_item, "field 'relativeNoItem'");
    target.relativeNoItem = finder.castView(view, R.id.relative_no_item, "field 'relativeNoItem'");
    view = finder.findRequiredView(source, R.id.text_login, "field 'textLogin'");
    target.textLogin = finder.castView(view, R.id.text_login, "field 'textLogin'");
    view = finder.findRequiredView(source, R.id.login_favorite, "field 'loginFavorite'");
    target.loginFavorite = finder.castView(view, R.id.login_favorite, "field 'loginFavorite'");
    view = finder.findRequiredView(source, R.id.login_menu_layout, "field 'loginMenuLayout'");
    target.loginMenuLayout = finder.castView(view, R.id.login_menu_layout, "field 'loginMenuLayout'");
    view = finder.findRequiredView(source, R.id.member_points, "field 'memberPoints'");
    target.memberPoints = finder.castView(view, R.id.member_points, "field 'memberPoints'");
    view = finder.findRequiredView(source, R.id.layout_filter, "field 'layoutFilter'");
    target.layoutFilter = finder.castView(view, R.id.layout_filter, "field 'layoutFilter'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.list_loading, "field 'listLoading'");
    target.listLoading = finder.castView(view, R.id.list_loading, "field 'listLoading'");
    view = finder.findRequiredView(source, R.id.request_location_service, "field 'requestLocationService'");
    target.requestLocationService = finder.castView(view, R.id.request_location_service, "field 'requestLocationService'");
    view = finder.findRequiredView(source, R.id.list_framelayout, "field 'listFramelayout'");
    target.listFramelayout = finder.castView(view, R.id.list_framelayout, "field 'listFramelayout'");
  }

  /**
   * Clears exactly the fields inject sets, so a later inject rebinds all of them from scratch.
   */
  @Override public void reset(T target) {
    target.backgroundListFragment = null;
    target.relativeNoItem = null;
    target.textLogin = null;
    target.loginFavorite = null;
    target.loginMenuLayout = null;
    target.memberPoints = null;
    target.layoutFilter = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.listLoading = null;
    target.requestLocationService = null;
    target.listFramelayout = null;
  }
}
