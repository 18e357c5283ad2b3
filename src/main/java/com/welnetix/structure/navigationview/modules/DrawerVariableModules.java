/*
 * Activity that holds the navigation state shared by its drawer screens: the drawer fragment, the
 * hamburger-arrow drawable, the progress controller, a toolbar context, component configs, a
 * Handler and a scroll offset. Four layout views are bound by the generated ViewInjector into
 * optional fields, so a subclass layout may leave any of them out. This class only assigns items,
 * handler and offset, so the other fields stay null until something else sets them, and the
 * getters return them without checks. The event and toolbar handlers are empty hooks, and home and
 * search are switched off.
 */
package com.welnetix.structure.navigationview.modules;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.InjectView;
import butterknife.Optional;

import com.pttdigital.fitauto.R;
import com.welnetix.navigation.FragmentState;
import com.welnetix.navigation.entry.NavigationEntry;
import com.welnetix.structure.contract.BaseActivity;
import com.welnetix.structure.navigationview.progress.ProgressController;
import com.welnetix.structure.navigationview.drawer.HamburgerArrowDrawable;
import com.welnetix.structure.navigationview.drawer.NavigationDrawerFragment;
import com.welnetix.structure.toolbar.ToolbarContext;
import com.welnetix.structure.toolbar.ToolbarState;
import com.welnetix.structure.toolbar.ToolbarWidget;
import com.velvedex.navigation.ComponentConfig;

import java.util.ArrayList;
import java.util.List;

public class DrawerVariableModules extends BaseActivity {

    /**
     * Holds the runtime subclass name, so each subclass gets its own tag.
     */
    @Optional protected final String TAG = getClass().getSimpleName();

    protected NavigationEntry dataManager;
    protected List<String> menuTitles;

    protected HamburgerArrowDrawable drawerController;

    protected NavigationDrawerFragment drawerFragment;
    protected ProgressController navigationController;

    protected Fragment currentFragment;

    protected ToolbarContext toolbarController;

    protected ArrayList<ComponentConfig> items = new ArrayList<>();

    /**
     * A no-argument Handler binds to the looper of the thread that creates the activity, and
     * getHandler always hands out this one instance.
     */
    protected Handler handler = new Handler();
    /**
     * Starts at 0 and changes only through setOffset; in this class, getOffset is its only reader.
     */
    protected float offset = 0.0f;

    //--------------------------------------------------------------------------------------------//
    @InjectView(R.id.toolbar_view) @Optional protected ToolbarWidget toolbarView;
    @InjectView(R.id.drawer_layout) @Optional protected DrawerLayout mDrawerLayout;
    @InjectView(R.id.linear_main_container) @Optional protected RelativeLayout mMainContainer;
    @InjectView(R.id.menu_control) @Optional protected LinearLayout menuControl;
    //--------------------------------------------------------------------------------------------//

    @Override
    public void onEvent(FragmentState state) {
    }

    /**
     * Returns the drawerFragment field as it is, with no lookup, so it is null until that field is
     * assigned.
     */
    public NavigationDrawerFragment hasPendingEventDetail() {
        return drawerFragment;
    }

    public HamburgerArrowDrawable getDrawerController() {
        return drawerController;
    }

    public Handler getHandler() {
        return handler;
    }

    public float getOffset() {
        return offset;
    }

    public ProgressController getNavigationController() {
        return navigationController;
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }

    /**
     * Both toolbar options are off for every drawer screen unless a subclass overrides them again.
     */
    @Override
    protected boolean isHomeEnabled() {
        return false;
    }

    @Override
    protected boolean isSearchEnabled() {
        return false;
    }

    /**
     * Empty hook. LoginDrawerModules forwards every ToolbarState event here, so overriding this
     * decides what a toolbar action does.
     */
    public void onToolbarAction(ToolbarState toolbarState) {

    }

}
