/*
 * Binds the views of an SPNListModuleVariable fragment for ButterKnife. inject looks up each of
 * eleven view ids in the source, casts the found view to the target field's type and assigns it;
 * reset sets the same eleven fields back to null. The type parameter lets subclasses of the
 * fragment reuse this binder.
 */
package com.welnetix.shoppening_list.modules;

import android.view.View;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

public class SPNListModuleVariable$$ViewInjector<T extends SPNListModuleVariable> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {

    View view;

    // findRequiredView fails with an error quoting the field description when the id is absent, so
    // every one of these views must exist in the inflated layout.
    view = (View) finder.findRequiredView(source, R.id.list_framelayout, "field 'listFrameLayout'");
    // castView converts the generic View to the declared field type. A view of an incompatible
    // class makes it fail, naming the same field.
    target.listFrameLayout = finder.castView(view, R.id.list_framelayout, "field 'listFrameLayout'");
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.list_loading, "field 'mListViewProgressBar'");
    target.mListViewProgressBar = finder.castView(view, R.id.list_loading, "field 'mListViewProgressBar'");
    view = (View) finder.findRequiredView(source, R.id.relative_no_item, "field 'mRelativeNoItem'");
    target.mRelativeNoItem = finder.castView(view, R.id.relative_no_item, "field 'mRelativeNoItem'");
    view = (View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.background_list_fragment, "field 'mBackground'");
    target.mBackground = finder.castView(view, R.id.background_list_fragment, "field 'mBackground'");
    view = (View) finder.findRequiredView(source, R.id.text_login, "field 'textLogin'");
    target.textLogin = finder.castView(view, R.id.text_login, "field 'textLogin'");
    view = (View) finder.findRequiredView(source, R.id.login_favorite, "field 'loginFavorite'");
    target.loginFavorite = finder.castView(view, R.id.login_favorite, "field 'loginFavorite'");
    view = (View) finder.findRequiredView(source, R.id.login_menu_layout, "field 'loginMenuLayout'");
    target.loginMenuLayout = finder.castView(view, R.id.login_menu_layout, "field 'loginMenuLayout'");
    view = (View) finder.findRequiredView(source, R.id.member_points, "field 'memberPoints'");
    target.memberPoints = finder.castView(view, R.id.member_points, "field 'memberPoints'");
    view = (View) finder.findRequiredView(source, R.id.layout_filter, "field 'layoutFilter'");
    target.layoutFilter = finder.castView(view, R.id.layout_filter, "field 'layoutFilter'");
  }

  @Override public void reset(T target) {

    // Dropping these references lets the fragment release the old view tree; the fields stay null
    // until inject runs again.
    target.listFrameLayout = null;
    target.mRecyclerView = null;
    target.mListViewProgressBar = null;
    target.mRelativeNoItem = null;
    target.mSwipeRefreshLayout = null;
    target.mBackground = null;
    target.textLogin = null;
    target.loginFavorite = null;
    target.loginMenuLayout = null;
    target.memberPoints = null;
    target.layoutFilter = null;
  }
}
