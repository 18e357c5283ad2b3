/*
 * Hosts the tabbed shell: onCreate reads the page id and uri extras, installs the toolbar and
 * shows a TabLayoutFragment first. Toolbar states arrive through onEvent, bind to the toolbar view
 * and set the title. That title is turned into a page name through ConfigStore when it names a
 * page, and remembered for each back-stack depth in titles. When the back stack changes, the
 * listener restores the remembered title for the new top, or falls back to the top fragment's
 * page_id. Back and openMainTab pop down to the single tabs entry, and back from there calls
 * exitOnBackPressed.
 */
package com.welnetix.structure.tablayout;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Window;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;
import com.welnetix.features.booking.BookingActivity;
import com.welnetix.structure.tablayout.modules.TabEventModule;
import com.welnetix.structure.toolbar.ToolbarState;
import com.welnetix.utilities.ActivityUtils;
import com.velvedex.ConfigStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen with bottom tabs: the root fragment is a TabLayoutFragment built from the page passed
 * in as "page_id"; pages opened from the tabs stack above it.
 */
public class TabMainActivity extends TabEventModule {

    /**
     * Deep-link uri handed to the tab layout with the page id; it stays null when the intent has
     * no extras.
     */
    private String uri;
    /** The title shown for each entry of the back stack, restored when back returns to it. */
    private final List<String> titles = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_main);
        ButterKnife.inject(this);
        // the pages' option menu items show in the shell's toolbar, beside the title view
        setSupportActionBar(toolbarView);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ActivityUtils.setup(this);
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            tabName = extra.getString("page_id");
            uri = extra.getString("uri");
        }
        // Created once and reused on every toolbar bind in onToolbarStateChanged.
        toolbarContext = toolbarView.createToolbarContext(this);
        tabLayoutFragment = TabLayoutFragment.newInstance();
        currentFragment = tabLayoutFragment;
        showFragmentWithUri(tabLayoutFragment, tabName, uri);
        // Runs after every push or pop, so the title always follows the page that ends up on top.
        getSupportFragmentManager().addOnBackStackChangedListener(this::showPageTitle);
    }

    @Override
    public void onToolbarStateChanged(ToolbarState state) {
        toolbarView.onBind(state, this, toolbarContext);
        // while the tabs are on top, the tab bar's state (not visible) gives the title, not the
        // states of the tabs' pages, which all start at once
        if (state.getVisible() && getSupportFragmentManager().getBackStackEntryCount() == 1)
            return;
        // The title is remembered even when the toolbar is hidden, so back can restore it later.
        showTitle(pageName(state.getTitleText()));
    }

    /**
     * Trims or pads titles to the current back-stack size, then stores the text at the top index;
     * e.g. with 3 entries and titles [A] the list grows to [A, null, text].
     */
    private void showTitle(String text) {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        while (titles.size() > count) titles.remove(titles.size() - 1);
        while (titles.size() < count) titles.add(null);
        // With an empty back stack nothing is stored, but the text still shows.
        if (count > 0) titles.set(count - 1, text);
        title.setText(text);
    }

    /**
     * After back, the title that the page on top showed; a page that opens and posts no title of
     * its own shows its page's name.
     */
    private void showPageTitle() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        // An empty stack leaves the current title in place.
        if (count == 0) return;
        // Example: titles [A, B, C] and back to 2 entries shows B, and showTitle trims the list to
        // [A, B].
        if (count <= titles.size() && titles.get(count - 1) != null) {
            showTitle(titles.get(count - 1));
        } else {
            // A page that never posted a title leaves null, so its fragment's page_id argument is
            // resolved instead; a missing fragment or missing arguments pass null to pageName.
            Fragment top = getSupportFragmentManager().findFragmentById(android.support.design.R.id.container);
            showTitle(pageName(top == null || top.getArguments() == null ? null : top.getArguments().getString("page_id")));
        }
    }

    /**
     * Pages post their page id, applayout id or component id as the title: that page's name shows
     * in its place; any other title shows as it is.
     */
    private String pageName(String text) {
        // Any failure, such as a null text, an empty or missing group, or an item without config,
        // drops to the catch and shows the text unchanged.
        try {
            ConfigStore config = ConfigStore.getInstance();
            // Tries the text as an item id first, then as a key whose value is a page id, and last
            // as a group whose first entry is used.
            String pageId = config.getItem(text) != null ? text
                    : config.getValue(text) != null ? config.getValue(text) : config.getGroup(text).get(0);
            return config.getItem(pageId).getMyPageConfig().pageTitleName;
        } catch (Exception e) {
            return text;
        }
    }

    @Override
    public void onEvent(ToolbarState state) {
        onToolbarStateChanged(state);
    }

    /**
     * Starts a new BookingActivity over this one; the booking and footer handlers below ignore
     * their fragment argument and do the same.
     */
    public void openBooking() {
        startActivity(new Intent(this, BookingActivity.class));
    }

    public void openBookingPage() {
        openBooking();
    }

    public void addToBooking(Fragment fragment) {
        openBooking();
    }

    public void handleFooterClick(Fragment fragment) {
        openBooking();
    }

    public void shareContent(Fragment fragment) {
        shareFacebook(fragment);
    }

    /**
     * Both updateHomeTab and refreshTabs rebuild the toolbar from the tab layout's current page.
     */
    public void updateHomeTab() {
        tabLayoutFragment.updateToolbar(tabLayoutFragment.getCurrentPage());
    }

    public void refreshTabs() {
        tabLayoutFragment.updateToolbar(tabLayoutFragment.getCurrentPage());
    }

    /**
     * Pops every page above the tabs.
     */
    public void openMainTab() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        // Pops are queued rather than run at once, so the count is read once and decremented by
        // hand; e.g. 4 entries pop 3 times, leaving the tabs.
        while (count > 1) {
            getSupportFragmentManager().popBackStack();
            count--;
        }
    }

    @Override
    public void onBackPressed() {
        // One entry means only the tabs remain, so back leaves the screen instead of popping them.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            exitOnBackPressed();
        }
    }
}
