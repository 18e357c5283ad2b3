/*
 * Binds four views of a DrawerVariableModules target by resource id and clears them again. inject
 * looks each id up with findOptionalView, so a layout without that id leaves the field null
 * instead of failing. reset nulls the same four fields, so the two methods must list the same
 * fields.
 */
package com.welnetix.structure.navigationview.modules;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;
import com.welnetix.structure.toolbar.ToolbarWidget;

public class DrawerVariableModules$$ViewInjector<T extends DrawerVariableModules> implements ButterKnife.Injector<T> {

  /**
   * The order of the lookups does not matter. Each castView is given a field description, which is
   * used in the message when a found view has the wrong type.
   */
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.toolbar_view, null);
    target.toolbarView = (ToolbarWidget) finder.castView(view, R.id.toolbar_view, "field 'toolbarView'");
    view = finder.findOptionalView(source, R.id.drawer_layout, null);
    target.mDrawerLayout = (DrawerLayout) finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
    view = finder.findOptionalView(source, R.id.linear_main_container, null);
    target.mMainContainer = (RelativeLayout) finder.castView(view, R.id.linear_main_container, "field 'mMainContainer'");
    view = finder.findOptionalView(source, R.id.menu_control, null);
    target.menuControl = (LinearLayout) finder.castView(view, R.id.menu_control, "field 'menuControl'");
  }

  /**
   * Clears the fields in the same order as inject, so no view reference outlives the binding.
   */
  @Override public void reset(T target) {
    target.toolbarView = null;
    target.mDrawerLayout = null;
    target.mMainContainer = null;
    target.menuControl = null;
  }
}
