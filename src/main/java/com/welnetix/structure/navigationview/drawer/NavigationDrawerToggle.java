/*
 * Extends the support ActionBarDrawerToggle with its own toolbar navigation click. The listener is
 * set after super, so it replaces the one the base class installs, and a tap no longer opens the
 * drawer directly. Instead it posts a ToolbarState with expanded and scroll-enabled set on the
 * EventBus. DrawerMainActivity.onToolbarAction then decides whether to open the drawer or act as a
 * back press.
 */
package com.welnetix.structure.navigationview.drawer;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.welnetix.structure.toolbar.ToolbarState;
import com.welnetix.structure.toolbar.ToolbarWidget;

public class NavigationDrawerToggle extends android.support.v7.app.ActionBarDrawerToggle {

    Activity activity;
    DrawerLayout drawerLayout;
    ToolbarWidget toolbar;

    public NavigationDrawerToggle(Activity activity, DrawerLayout drawerLayout, ToolbarWidget toolbar ,int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;

        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToolbarState tbs = new ToolbarState();
                tbs.setExpanded(true);
                tbs.setScrollEnabled(true);
                de.greenrobot.event.EventBus.getDefault().post(tbs);
            }
        });

    }
}
