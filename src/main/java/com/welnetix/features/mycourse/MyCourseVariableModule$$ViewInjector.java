/*
 * ButterKnife injector for MyCourseVariableModule that binds eight views onto its fields by
 * resource id and nulls the same eight in reset. Each binding looks the id up with
 * findRequiredView and casts it to the field's type with castView. The quoted field name appears
 * in the error when a view is missing or of the wrong type.
 */
package com.welnetix.features.mycourse;

import android.view.View;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

public class MyCourseVariableModule$$ViewInjector<T extends MyCourseVariableModule> implements ButterKnife.Injector<T> {
  /**
   * Must be called after the list layout is inflated, since every lookup is required.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.background_list_fragment, "field 'backgroundListFragment'");
    target.backgroundListFragment = finder.castView(view, R.id.background_list_fragment, "field 'backgroundListFragment'");
    view = finder.findRequiredView(source, R.id.login_favorite, "field 'loginFavorite'");
    target.loginFavorite = finder.castView(view, R.id.login_favorite, "field 'loginFavorite'");
    view = finder.findRequiredView(source, R.id.login_menu_layout, "field 'loginMenuLayout'");
    target.loginMenuLayout = finder.castView(view, R.id.login_menu_layout, "field 'loginMenuLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    // This id is in camel case, unlike the other ids bound here.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.list_loading, "field 'listLoading'");
    target.listLoading = finder.castView(view, R.id.list_loading, "field 'listLoading'");
    view = finder.findRequiredView(source, R.id.call_control, "field 'callControl'");
    target.callControl = finder.castView(view, R.id.call_control, "field 'callControl'");
    // The cast requires this view to be a FrameLayout.
    view = finder.findRequiredView(source, R.id.my_course_detail_no_course, "field 'myCourseDetailNoCourse'");
    target.myCourseDetailNoCourse = finder.castView(view, R.id.my_course_detail_no_course, "field 'myCourseDetailNoCourse'");
  }

  /**
   * Afterwards the loading helpers, which do not null-check, would fail if called.
   */
  @Override public void reset(T target) {
    target.backgroundListFragment = null;
    target.loginFavorite = null;
    target.loginMenuLayout = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.listLoading = null;
    target.callControl = null;
    target.myCourseDetailNoCourse = null;
  }
}
