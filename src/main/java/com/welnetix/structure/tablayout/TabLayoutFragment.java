/*
 * Builds the tabbed main screen. It reads the tab list of the page named by the page_id argument
 * from ConfigStore, pairs each tab with an icon and a name from three resource arrays, and shows
 * the tabs in a ViewPager. onCreateView must run first, because it loads the arrays and menu
 * items; onActivityCreated then styles the bar, creates the adapter once and wires the listeners.
 * Page changes post a ToolbarState on the EventBus with the title and action for that page, and
 * tab icons are tinted with ConfigStore colours. Both listeners skip position 1, and PositionEvent
 * moves the pager.
 */
package com.welnetix.structure.tablayout;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pttdigital.fitauto.R;
import com.welnetix.features.home_widgets.PositionEvent;
import com.welnetix.features.manage_booking.ManageBookingListFragment;
import com.welnetix.features.onboarding.OnboardingDialog;
import com.welnetix.structure.tablayout.adapter.TabViewBuilder;
import com.welnetix.structure.toolbar.ToolbarState;
import com.welnetix.utilities.KeyBuilder;
import com.torbeza.CMSManager;
import com.velvedex.AppConfigStore;
import com.velvedex.ConfigStore;
import com.velvedex.navigation.ComponentConfig;

import de.greenrobot.event.EventBus;

import library.com.core23library.app.ScreenSize;
import library.com.core23library.utilities.AppContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class TabLayoutFragment extends Fragment {

    /**
     * Used as the tag of the onboarding dialog shown from onResume.
     */
    private final String logTag = getClass().getSimpleName();

    @InjectView(R.id.tabLayout)
    TabLayout mTabLayout;

    @InjectView(R.id.tab_viewpager)
    ViewPager mViewPager;

    @InjectView(R.id.fit_auto_logo_vertical)
    ImageView fitAutoLogoVertical;

    @InjectView(R.id.open_booking)
    View openBooking;

    /**
     * Created once in setupTabs; once it is set, onActivityCreated no longer rebuilds the tabs.
     */
    private TabViewBuilder pagerAdapter;
    /**
     * Kept across onCreateView calls, so the view tree is inflated only once per fragment
     * instance.
     */
    private View rootView;
    private ArrayList<ComponentConfig> menuItems = new ArrayList<>();
    /**
     * Maps each applayout id to its position in the three parallel resource arrays, so a tab's
     * icon and name are found by id, not by tab position.
     */
    private HashMap<String, Integer> tabIndexMap = new HashMap<>();
    /**
     * Pages whose component id is in this set get the search action; those in sharePages below get
     * the share action.
     */
    private HashSet<String> searchPages = new HashSet<>(Arrays.asList("coupon_page", "news_page", "news_press_page", "product_page", "information_page"));
    private HashSet<String> sharePages = new HashSet<>(Arrays.asList("website_page"));
    private String[] nameArray;
    private String[] appLayoutIdArray;
    private TypedArray iconArray;
    /**
     * Reset from the arguments on every onCreateView; buildMenuItems needs it to find the tab
     * list.
     */
    private String pageId;

    public static TabLayoutFragment newInstance() {
        return new TabLayoutFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and the first binding happen only when no view exists yet; later calls reuse
        // rootView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.tablayout_fragment, container, false);
            ButterKnife.inject(this, rootView);
        }
        // Runs on every call, even right after the binding above, so the view fields always point
        // at the children of rootView.
        ButterKnife.inject(this, rootView);
        // Precondition: arguments with page_id must be set. getArguments() is null otherwise, and
        // this line throws.
        pageId = getArguments().getString("page_id");
        ViewGroup.LayoutParams txtSize = fitAutoLogoVertical.getLayoutParams();
        // Example: a screen width of 1080 gives (int)(1080 * 0.2) = 216 for the logo width.
        txtSize.width = (int) ((ScreenSize.getScreenWidth(AppContext.getInstance().getContext())) * 0.2);
        fitAutoLogoVertical.setLayoutParams(txtSize);

        // The booking button gets the same fifth of the screen width as the logo.
        ViewGroup.LayoutParams bookingSize = openBooking.getLayoutParams();
        bookingSize.width = (int) ((ScreenSize.getScreenWidth(AppContext.getInstance().getContext())) * 0.2);
        openBooking.setLayoutParams(bookingSize);

        // The host activity must be a TabMainActivity, because the click casts getActivity() to
        // that type and throws ClassCastException otherwise.
        openBooking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((TabMainActivity)getActivity()).openBooking();
            }
        });

        // The arrays and menu items must both be ready before onActivityCreated calls setupTabs,
        // which indexes the arrays through tabIndexMap.
        loadMenuResources();
        buildMenuItems();
        return rootView;
    }

    private void loadMenuResources() {
        // The three arrays are parallel: index i of each describes the same tab, so they need the
        // same length and order.
        iconArray = getResources().obtainTypedArray(R.array.icon_menu);
        nameArray = getResources().getStringArray(R.array.name_menu);
        appLayoutIdArray = getResources().getStringArray(R.array.applayout_id_menu);
        // Example: for ids {a, b, c}, the map becomes a→0, b→1, c→2. A repeated id keeps its last
        // index.
        int index = 0;
        for (String appLayoutId : appLayoutIdArray) {
            tabIndexMap.put(appLayoutId, index++);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        styleTabLayout();
        if (pagerAdapter == null) {
            setupTabs();
        }
        // With no menu items, no listeners are attached and no toolbar state is posted from here.
        if (menuItems.size() > 0) {
            setupListeners();
            updateToolbar(0);
        }
    }

    private void buildMenuItems() {
        // Clearing first means a repeat onCreateView rebuilds the list instead of adding duplicate
        // tabs.
        menuItems.clear();
        // Any exception stops the loop silently and keeps the items added before it.
        try {
            String title = "";

            for (String tabId : ConfigStore.getInstance().getItem(pageId).getMyPageConfig().menuList) {
                ComponentConfig config = ConfigStore.getInstance().getItem(tabId);
                if (title.length() == 0) {
                    title = config.getMyPageConfig().pageTitleName;
                }
                // a nav bar container stands for the component it points to
                if (config.getComponentId().equals("navbar_ctr")) {
                    ComponentConfig subConfig = ConfigStore.getInstance().getItem(config.getMyPageConfig().rootPageId);
                    // The substituted item's pageId, not the container's, is the one setupTabs
                    // later uses to pick the tab icon and name.
                    menuItems.add(subConfig);
                } else {
                    menuItems.add(config);
                }
                // Any tab id containing navigation_product turns the order-history setting on;
                // nothing here turns it off.
                if(tabId.contains("navigation_product")){
                    AppConfigStore.getInstance().setOrderHistory(getContext(),true);
                }
            }

        } catch (Exception ignored) {
        }
    }

    private void setupTabs() {
        pagerAdapter = new TabViewBuilder(getChildFragmentManager(), menuItems, getContext());
        mViewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates one tab per adapter page, and the loop below then gives those
        // tabs custom views.
        mTabLayout.setupWithViewPager(mViewPager);
        // The pager keeps up to five pages alive on each side of the current one, so with six or
        // fewer tabs no page is torn down while switching.
        mViewPager.setOffscreenPageLimit(5);
        mTabLayout.setTag(KeyBuilder.menuKeyList(menuItems));
        int index = 0;
        for (ComponentConfig item : menuItems) {
            try {
                TabLayout.Tab tab = mTabLayout.getTabAt(index);
                if (tab != null) {
                    // Icon and name are read at tabIndexMap[item.pageId]. A pageId missing from
                    // the map yields a null Integer, whose unboxing throws; the exception is
                    // swallowed, and that tab keeps no custom view.
                    tab.setCustomView(pagerAdapter.createTabView(index, iconArray.getDrawable(tabIndexMap.get(item.pageId)), nameArray[tabIndexMap.get(item.pageId)]));
                }
                index++;
            } catch (Exception ignored) {
            }
        }
    }

    private void styleTabLayout() {
        try {
            mTabLayout.setBackgroundColor(
                    ConfigStore.getInstance().getCode(5));
            mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.fit_auto_color1));
            // A height of 0 hides the indicator line, so the colour set above never shows; the
            // selected tab is marked only by its icon tint.
            mTabLayout.setSelectedTabIndicatorHeight(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupListeners() {
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 1 is ignored here: it changes neither the page, the toolbar nor the
                // tint. onTabUnselected has no such check, so moving from tab 0 to tab 1 still
                // tints tab 0 as unselected.
                if (tab.getPosition() != 1) {
                    mViewPager.setCurrentItem(tab.getPosition());
                    pagerAdapter.onTabClicked(tab.getCustomView());
                    updateToolbar(tab.getPosition());
                    applySelectedTabColor(tab);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                applyUnselectedTabColor(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                // Same position-1 exclusion as the tab listener; this path updates the toolbar and
                // the adapter but not the icon tint.
                if (i != 1) {
                    updateToolbar(i);
                    pagerAdapter.onTabClicked(mTabLayout.getTabAt(i).getCustomView());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The pager starts on item 2, and selectInitialTab then gives tab 0 the selected tint.
        mViewPager.setCurrentItem(2);
        selectInitialTab();
    }

    /**
     * Builds one ToolbarState for the page at index and posts it. Any exception, including an
     * index beyond menuItems, is swallowed, and nothing is posted.
     */
    public void updateToolbar(int index) {
        try {
            ToolbarState toolbarState = new ToolbarState();
            // Only index 2 gets a sticky toolbar.
            if (index == 2)
                toolbarState.setSticky(true);
            else
                toolbarState.setSticky(false);

            // Three applayout ids take their titles from string resources; every other page uses
            // its configured pageTitleName.
            if (menuItems.get(index).getApplayoutId().equals(getString(R.string.promotion_applayout_id))) {
                toolbarState.setTitleText(AppContext.getInstance().getContext().getResources().getString(R.string.title_promotion));
            } else if (menuItems.get(index).getApplayoutId().equals(getString(R.string.service_applayout_id))) {
                toolbarState.setTitleText(AppContext.getInstance().getContext().getResources().getString(R.string.title_service_tab));
            } else if (menuItems.get(index).getApplayoutId().equals(getString(R.string.setting_applayout_id))) {
                toolbarState.setTitleText(AppContext.getInstance().getContext().getResources().getString(R.string.title_setting));
            } else {
                toolbarState.setTitleText(menuItems.get(index).getMyPageConfig().pageTitleName);
            }

            // The search and share checks both run. If a component id were in both sets, the share
            // values, set second, would win.
            if (isSearchPage(menuItems.get(index).getComponentId())) {
                toolbarState.setTitleRes(101);
                toolbarState.setColorRes(R.drawable.ic_action_search);
            }

            if(isSharePage(menuItems.get(index).getComponentId())){
                toolbarState.setTitleRes(103);
                toolbarState.setColorRes(R.drawable.ic_action_share);
            }

            toolbarState.setPaddingRes(ConfigStore.getInstance().getCode(1));
            toolbarState.setIconRes(ConfigStore.getInstance().getCode(4));
            toolbarState.setVisible(false);
            // LoginDrawerModules has an onEvent(ToolbarState) handler that passes such states on
            // to onToolbarAction.
            EventBus.getDefault().post(toolbarState);
        } catch (Exception ignored) {
        }
    }

    /**
     * Exact, case-sensitive match against the component id.
     */
    public boolean isSearchPage(String key) {
        return searchPages.contains(key);
    }

    public boolean isSharePage(String key){
        return sharePages.contains(key);
    }

    /**
     * Tints only tab 0; other tabs keep the tint their custom views were created with until they
     * are selected or unselected.
     */
    private void selectInitialTab() {
        applySelectedTabColor(mTabLayout.getTabAt(0));
    }

    private void applySelectedTabColor(TabLayout.Tab tab) {
        try {
            setTabIconColor(tab, ConfigStore.getInstance().getCode(6));
        } catch (Exception ignored) {
        }
    }

    private void applyUnselectedTabColor(TabLayout.Tab tab) {
        try {
            setTabIconColor(tab, ConfigStore.getInstance().getCode(7));
        } catch (Exception ignored) {
        }
    }

    /**
     * LightingColorFilter computes each channel as source × multiply + add, with alpha unchanged.
     * Multiplying by black zeroes the RGB channels, so every pixel takes the filter colour: for
     * example, filter 0xFF3366CC turns each visible pixel into 3366CC at its own alpha.
     */
    private void setTabIconColor(TabLayout.Tab tab, int filter) {
        // Tabs without a custom view are skipped. A custom view without R.id.tab_icon would throw
        // here, and both callers swallow that exception.
        if (tab.getCustomView() != null) {
            LightingColorFilter colorFilter = new LightingColorFilter(Color.BLACK, filter);
            ImageView customTabImage = (ImageView) tab.getCustomView().findViewById(R.id.tab_icon);
            customTabImage.setColorFilter(colorFilter);
        }
    }

    /**
     * setCurrentPage(1) still moves the pager, but onPageSelected then skips the toolbar and
     * adapter work for position 1.
     */
    public void setCurrentPage(int position) {
        mViewPager.setCurrentItem(position);
    }

    public int getCurrentPage() {
        return mViewPager.getCurrentItem();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar is posted again for the current page on every resume.
        updateToolbar(mViewPager.getCurrentItem());
        // Registering is guarded because onResume runs many times. Unregistering happens only in
        // onDestroy, so the fragment keeps receiving PositionEvent while paused.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // Nothing here sets the onboarding flag, so the dialog is shown again on each resume for
        // as long as the flag stays false and the user is logged in.
        if(CMSManager.getInstance().isLogin(AppContext.getInstance().getContext()) && !CMSManager.getInstance().getIsShowOnBoarding(AppContext.getInstance().getContext())) {
            OnboardingDialog dialog = OnboardingDialog.newInstance();
            dialog.setTargetFragment(getTargetFragment(), -1);
            dialog.show(getChildFragmentManager(), logTag);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Moves the pager directly; onPageSelected then posts the toolbar for any position except 1.
     */
    public void onEvent(PositionEvent positionEvent) {
        mViewPager.setCurrentItem(positionEvent.getPosition());
    }

    /**
     * A null or empty carId does nothing. Otherwise the booking list replaces what the activity's
     * container shows, and the step is added to the back stack so that Back returns to the tabs.
     */
    public void openFragment(String carId) {
        if (!TextUtils.isEmpty(carId)) {
            ManageBookingListFragment manageBookingListFragment = ManageBookingListFragment.newInstance(carId);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(com.torbeza.R.anim.slide_out_right, com.torbeza.R.anim.slide_in_left);
            transaction.replace(android.support.design.R.id.container, manageBookingListFragment);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }
}
