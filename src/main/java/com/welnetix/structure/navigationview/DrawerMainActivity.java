/*
 * Hosts the screen with the side drawer. On creation it builds the progress animator, registers
 * with the EventBus and inflates the layout. It then turns this page's menu list from ConfigStore
 * into drawer items and selects the first one. Selecting an item posts a PageRequest on the bus
 * and runs the icon's close animation. FragmentState and ToolbarState events arrive through
 * onEvent and onToolbarAction. Back presses, the tab-selected event and drawer taps share one set
 * of back stack rules, with row 0 as the root page.
 */
package com.welnetix.structure.navigationview;

import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;
import com.welnetix.base.CouponBaseFragment;
import com.welnetix.features.login.LoginFragment;
import com.welnetix.features.login.signup.SignUpFragment;
import com.welnetix.navigation.FragmentState;
import com.welnetix.shoppening_list.ShoppeningListFragment;
import com.welnetix.structure.routing.PageRequest;
import com.welnetix.structure.navigationview.progress.ProgressController;
import com.welnetix.structure.navigationview.drawer.HamburgerArrowDrawable;
import com.welnetix.structure.navigationview.drawer.NavigationDrawerFragment;
import com.welnetix.structure.navigationview.modules.LoginDrawerModules;
import com.welnetix.structure.toolbar.ToolbarState;
import com.welnetix.utilities.ActivityUtils;
import com.welnetix.utilities.AppState;
import com.welnetix.session.SessionManager;
import com.velvedex.ConfigStore;
import com.velvedex.forms.PageTypeSets;
import com.velvedex.navigation.ComponentConfig;
import library.com.core23library.app.ScreenSize;

import java.util.ArrayList;

public class DrawerMainActivity extends LoginDrawerModules implements NavigationDrawerFragment.NavigationDrawerCallbacks {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The controller is created before initComponents because that method ends in
        // checkPlayServices, which starts the close animation through the navigation controller.
        super.onCreate(savedInstanceState);

        //setup a progress controller
        navigationController = new ProgressController(this);

        //register to the bus for getting button event
        de.greenrobot.event.EventBus.getDefault().register(this);

        //inject the view from xml
        injectViews();

        //init components
        initComponents();

    }

    /**
     * The layout must be set before ButterKnife.inject, which binds fields to views in the
     * inflated hierarchy.
     */
    private void injectViews() {
        setContentView(R.layout.activity_drawer_main);
        ButterKnife.inject(this);
    }

    /**
     * The order matters: menuTitles feeds buildDrawerItems, resizeDrawer assigns drawerFragment,
     * and checkPlayServices then passes the finished items to the fragment's setUp.
     */
    private void initComponents() {
        ActivityUtils.setup(this);

        //generate nav bar items
        loadNavigationConfig();

        //build the menu item for side drawer (may contains group id)
        buildDrawerItems();
        //resize the side drawer by setting width dynamically
        resizeDrawer();

        checkPlayServices();

        // The fragment's selectItem calls back into onDrawerItemSelected(0), which opens the first
        // page. It is skipped when the config gave no items, since items.get(0) would then throw.
        if(items.size() > 0) {
            drawerFragment.selectItem(0);
        }

    }
    private void loadNavigationConfig() {
        // If the lookup throws, menuTitles keeps its earlier value and the drawer is built from
        // that.
        try {
            ComponentConfig navigationConfig = ConfigStore.getInstance().getItem(getPageId());
            menuTitles = navigationConfig.getMyPageConfig().menuList;
        } catch (Exception e) {

        }
    }
    /**
     * A navbar_ctr entry is replaced by the component its rootPageId points to, and that
     * component's id is recorded as a group id.
     */
    private void buildDrawerItems() {

        ArrayList<String> groupIds = new ArrayList<>();
        // Example: the menu list [a, n, b], where n is a navbar_ctr whose rootPageId is r, gives
        // items [a, r, b] and group ids [r's component id]. An exception stops the loop, so items
        // keeps what was added and SessionManager is not updated.
        try {
            for (String i : menuTitles) {
                ComponentConfig item = ConfigStore.getInstance().getItem(i);
                if (item.getComponentId().equals("navbar_ctr")) {
                    ComponentConfig navbarItem = ConfigStore.getInstance().getItem(item.getMyPageConfig().rootPageId);
                    items.add(navbarItem);
                    groupIds.add(navbarItem.getComponentId());
                } else {
                    items.add(item);
                }

            }
            SessionManager.getInstance().setItems(groupIds);
        } catch (Exception e) {

        }
    }
    private void resizeDrawer() {
        // This also assigns drawerFragment, which every later drawer call relies on.
        drawerFragment = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        if (drawerFragment.getView() != null) {
            ViewGroup.LayoutParams params = drawerFragment.getView().getLayoutParams();
            // The drawer is 80% of the screen width, for example 864 px on a 1080 px screen.
            params.width = (int) (ScreenSize.screenWidth * 0.8);
            drawerFragment.getView().setLayoutParams(params);
        }
    }

    /**
     * Links the drawer fragment to the content container, the layout, the toolbar and the shared
     * items list. It then turns off the toggle's own indicator, lets the content slide with the
     * drawer and creates the hamburger-arrow drawable. It ends by running the close animation,
     * which sets that drawable as the toggle's home-as-up indicator.
     */
    public void checkPlayServices() {

        toolbarController = toolbarView.createToolbarContext(this);
        drawerFragment.setUp(
                mMainContainer,
                R.id.navigation_drawer,
                mDrawerLayout,
                toolbarView,
                items
        );
        drawerFragment.getDrawerToggle().setDrawerIndicatorEnabled(false);
        drawerFragment.setSlideContent(true);
        drawerController = new HamburgerArrowDrawable(this);
        try {
            LightingColorFilter lightingColorFilter = new LightingColorFilter(Color.BLACK, ConfigStore.getInstance().getCode(6));
            drawerController.setColorFilter(lightingColorFilter);
        } catch (Exception e ) {}
        getNavigationController().getAnimator().animateClose();
    }

    @Override
    public void onEvent(FragmentState state) {

        // The fragment checks are separate from the flag checks below, so one state can update a
        // field and also trigger several actions.
        if(state.getFragment() instanceof CouponBaseFragment) {
            currentFragment = state.getFragment();
        } else if(state.getFragment() instanceof ShoppeningListFragment) {
            // A null navigation entry keeps the entry that was stored before.
            if(state.getNavigationEntry() != null) {
                dataManager = state.getNavigationEntry();
            }
        }
        if(state.isPaused()) {
            showCategoryPopup(dataManager);
        }
        if(state.isResumed()) {
            shareFacebook(currentFragment);
        }
        if(state.isSaved()) {
            shareContent();
        }
        // With more than two back stack entries one is popped. Otherwise the first drawer row is
        // selected again, which reports back through onDrawerItemSelected.
        if(state.isTabSelected()) {
            if(getSupportFragmentManager().getBackStackEntryCount() > 2)
                getSupportFragmentManager().popBackStack();
            else {
                drawerFragment.selectItem(0);
            }
        }
    }

    @Override
    public void onToolbarAction(ToolbarState event) {

        toolbarView.onBind(event, this, toolbarController);

        // The toolbar is hidden while the container shows the login or sign-up fragment and shown
        // for every other fragment.
        Fragment fm = getSupportFragmentManager().findFragmentById(android.support.design.R.id.container);
        if(fm instanceof LoginFragment) {
            toolbarView.setVisibility(View.GONE);
        } else if (fm instanceof SignUpFragment) {
            toolbarView.setVisibility(View.GONE);
        } else {
            toolbarView.setVisibility(View.VISIBLE);
        }
        // Loading turns the icon toward the arrow. When not loading it turns to bars only if
        // AppState is active, otherwise to the arrow.
        if(event.getLoading()) {
            getNavigationController().getAnimator().animateOpen();
        } else if(AppState.getInstance().getActive()) {
            getNavigationController().getAnimator().animateClose();
        } else {
            getNavigationController().getAnimator().animateOpen();
        }
        // An expanded event comes from a toolbar navigation tap. When AppState is ready it acts as
        // a back press; otherwise it opens the drawer if it is closed.
        if(event.getExpanded()) {
            if(AppState.getInstance().getReady()) {
                handlePendingNotification();
            } else {
                if(!drawerFragment.isDrawerOpen()) drawerFragment.openDrawer();
            }

        }
    }
    @Override
    public void onBackPressed() {
        // super is not called, so all back handling goes through handlePendingNotification.
        handlePendingNotification();
    }

    public void handlePendingNotification() {
        // An open drawer is only closed; the back stack is untouched until the next press.
        if(drawerFragment.isDrawerOpen()) {
            drawerFragment.closeDrawer();
        } else {
            if(isHomeEnabled()) {
                isSearchEnabled();
            } else {
                // With exactly two entries the pop returns to the root page, so the adapter
                // highlight and the fragment's position are reset to row 0. More entries pop one
                // at a time. One or none calls exitOnBackPressed.
                if(getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    if(getSupportFragmentManager().getBackStackEntryCount() == 2) {
                        AppState.getInstance().setActive(true);
                        getSupportFragmentManager().popBackStack();
                        drawerFragment.syncAdapterSelection(0);
                        drawerFragment.setSelectedPosition(0);
                    } else {
                        getSupportFragmentManager().popBackStack();
                    }
                } else {
                    exitOnBackPressed();
                }
            }
        }
    }
    public void isLoginActivityOnTop() {
        // The count is read once and counted down locally because popBackStack is asynchronous and
        // does not change the live count right away. Example: 4 entries queue 3 pops, leaving 1.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        while(count > 1) {
            getSupportFragmentManager().popBackStack();
            count --;
        }
    }

    @Override
    public void onDrawerItemSelected(int position) {

        AppState.getInstance().setActive(true);
        ComponentConfig item = items.get(position);
        // Component ids outside PageTypeSets.pageTypes first trim the back stack to one entry.
        if(!PageTypeSets.pageTypes.contains(item.getComponentId())) {
            isLoginActivityOnTop();
        }
        // Row 0 only requests its page when the back stack is empty, as on the first selection
        // from initComponents. Other rows always request theirs.
        if(position == 0) {
            if(getSupportFragmentManager().getBackStackEntryCount() == 0)
                selectItem(position);
        } else
            selectItem(position);

    }
    private void selectItem(int position) {
        ComponentConfig item = items.get(position);
        // For notification page types the adapter's filter text is set to "0" and the rows are
        // redrawn.
        if(PageTypeSets.notificationPageTypes.contains(item.getComponentId())) {
            drawerFragment.getAdapter().setFilterText("0");
            drawerFragment.getAdapter().notifyDataSetChanged();
        }
        AppState.getInstance().setActive(true);
        // The page switch itself happens in whichever subscriber handles PageRequest; this method
        // only posts it.
        de.greenrobot.event.EventBus.getDefault().post(new PageRequest(item.pageId, true));
        getNavigationController().getAnimator().animateClose();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, after super, not only on first creation.
        setAdjustPanMode();
    }
    @Override
    protected boolean isHomeEnabled() {
        // Returning false makes handlePendingNotification always take the back stack branch.
        return false;
    }
    @Override
    protected boolean isSearchEnabled() {
        return false;
    }

}
