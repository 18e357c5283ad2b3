/*
 * Binds the view fields of a TabMainVariableModule from a source through ButterKnife's Finder, and
 * clears them again in reset. The fields are usable only between a call to inject and a later call
 * to reset.
 */
package com.welnetix.structure.tablayout.modules;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;
import com.welnetix.structure.toolbar.CustomToolbar;
import com.welnetix.structure.toolbar.ToolbarWidget;
import com.welnetix.widget.TextViewPtt;

public class TabMainVariableModule$$ViewInjector<T extends TabMainVariableModule> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up as required, so a layout lacking the id makes inject fail with a
    // message naming the field; the cast step checks the view's type the same way.
    view = finder.findRequiredView(source, R.id.toolbar_view, "field 'toolbarView'");
    target.toolbarView = (ToolbarWidget) finder.castView(view, R.id.toolbar_view, "field 'toolbarView'");
    view = finder.findRequiredView(source, com.torbeza.R.id.title, "field 'title'");
    target.title = (TextViewPtt) finder.castView(view, com.torbeza.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.icon_bell, "field 'iconBell'");
    target.iconBell = (TextViewPtt) finder.castView(view, R.id.icon_bell, "field 'iconBell'");
    view = finder.findRequiredView(source, R.id.button_login, "field 'buttonLogin'");
    target.buttonLogin = (TextViewPtt) finder.castView(view, R.id.button_login, "field 'buttonLogin'");
    view = finder.findRequiredView(source, R.id.layout_logo, "field 'layoutLogo'");
    target.layoutLogo = (RelativeLayout) finder.castView(view, R.id.layout_logo, "field 'layoutLogo'");
    view = finder.findRequiredView(source, R.id.main_toolbar, "field 'mainToolbar'");
    target.mainToolbar = (CustomToolbar) finder.castView(view, R.id.main_toolbar, "field 'mainToolbar'");
    // badge_noti is declared as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.badge_noti, "field 'badge_noti'");
    target.badge_noti = view;
  }

  /**
   * Nulls every bound field so the target holds no views after reset.
   */
  @Override public void reset(T target) {
    target.toolbarView = null;
    target.title = null;
    target.iconBell = null;
    target.buttonLogin = null;
    target.layoutLogo = null;
    target.mainToolbar = null;
    target.badge_noti = null;
  }
}
