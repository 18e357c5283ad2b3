/*
 * Base activity for the tab screen. It holds the toolbar views bound by its injector, plus tab and
 * fragment state shared with subclasses such as TabEventModule. It answers false to the search and
 * home checks from BaseActivity and leaves the state and toolbar callbacks empty for subclasses to
 * override.
 */
package com.welnetix.structure.tablayout.modules;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.pttdigital.fitauto.R;
import com.welnetix.navigation.FragmentState;
import com.welnetix.structure.contract.BaseActivity;
import com.welnetix.structure.tablayout.TabLayoutFragment;
import com.welnetix.structure.toolbar.CustomToolbar;
import com.welnetix.structure.toolbar.ToolbarContext;
import com.welnetix.structure.toolbar.ToolbarState;
import com.welnetix.structure.toolbar.ToolbarWidget;
import com.welnetix.widget.TextViewPtt;

import java.util.ArrayList;
import java.util.List;

/**
 * TabMainVariableModule base module for the tab layout screen, holding the
 * injected views and the shared state used by its subclasses.
 */
public class TabMainVariableModule extends BaseActivity {

    protected String tabName;
    protected Fragment currentFragment;
    protected TabLayoutFragment tabLayoutFragment;

    /**
     * These fields are null until the injector has run against this activity's layout, and null
     * again after reset.
     */
    @InjectView(R.id.badge_noti)
    protected View badge_noti;

    @InjectView(R.id.toolbar_view)
    protected ToolbarWidget toolbarView;

    @InjectView(com.torbeza.R.id.title)
    protected TextViewPtt title;

    @InjectView(R.id.icon_bell)
    protected TextViewPtt iconBell;


    @InjectView(R.id.button_login)
    protected TextViewPtt buttonLogin;

    @InjectView(R.id.layout_logo)
    protected RelativeLayout layoutLogo;

    @InjectView(R.id.main_toolbar)
    protected CustomToolbar mainToolbar;

    protected ToolbarContext toolbarContext;

    protected List<Fragment> fragments = new ArrayList<>();
    protected boolean active = false;
    /**
     * Taken from the runtime class, so a TabEventModule instance stores "TabEventModule" here, not
     * this class's name.
     */
    protected final String simpleName = getClass().getSimpleName();


    public void onToolbarStateChanged(ToolbarState toolbarState) {

    }

    /**
     * Empty here; TabEventModule overrides it to track pages and react to state flags.
     */
    @Override
    public void onEvent(FragmentState fragmentState) {

    }

    @Override
    protected boolean isSearchEnabled() {
        return false;
    }


    @Override
    protected boolean isHomeEnabled() {
        return false;
    }
}
