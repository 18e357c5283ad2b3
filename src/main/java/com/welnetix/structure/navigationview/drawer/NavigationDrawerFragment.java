/*
 * Owns the drawer's menu list and its open and close behaviour. The host must call setUp after
 * onCreateView has made the ListView, since setUp fills that list, builds the
 * NavigationDrawerToggle and may open the drawer. Row taps and selectItem update the adapter's
 * highlight, close the drawer and report the position through NavigationDrawerCallbacks. onAttach
 * requires the host to implement that interface. Whether the drawer has ever been opened is kept
 * in default SharedPreferences, and the selected position survives recreation through saved state.
 */
package com.welnetix.structure.navigationview.drawer;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.welnetix.structure.navigationview.adapter.DrawerMenuAdapter;
import com.welnetix.structure.toolbar.ToolbarWidget;
import com.welnetix.utilities.KeyBuilder;
import com.torbeza.R;
import com.velvedex.ConfigStore;
import com.velvedex.navigation.ComponentConfig;

import java.util.ArrayList;

public class NavigationDrawerFragment extends Fragment {

    // SharedPreferences Symbol
    private static final String PREF_USER_LEARNED_DRAWER  = "navigation_drawer_learned";   // Declare SharedPreferences's Symbol
    /**
     * Key for the selected row in the saved instance state bundle.
     */
    private static final String STATE_SELECTED_POSITION   = "selected_navigation_drawer_position";

    // State
    private boolean learned;
    /**
     * Restored from saved state in onCreate and written back in onSaveInstanceState.
     */
    private int     selectedPosition = 0;
    /**
     * When true, the main content moves sideways with the drawer as it slides.
     */
    private boolean slideContent     = false;
    /**
     * True only when the fragment was recreated from saved state; it stops setUp from opening the
     * drawer again.
     */
    private boolean restored;

    // UI
    private View               contentView;
    /**
     * This fragment's own container, found by id in the activity; every open, close and isOpen
     * call targets it.
     */
    private View               drawerView;
    private DrawerLayout       drawerLayout;
    private NavigationDrawerToggle drawerToggle;
    private ListView           listView;
    private ToolbarWidget      toolbar;

    private DrawerMenuAdapter   adapter;
    /**
     * The same list instance the host passes to setUp, shared with the adapter.
     */
    private ArrayList<ComponentConfig> items = null;

    private NavigationDrawerCallbacks callbacks;

    /**
     * Users of this fragment must call this method to set up the navigation drawer interactions.
     *
     * @param fragmentId   The android:id of this fragment in its activity's layout.
     * @param drawerLayout The DrawerLayout containing this fragment's UI.
     */
    public void setUp(View contentView, int fragmentId, DrawerLayout drawerLayout, ToolbarWidget toolbar, ArrayList<ComponentConfig> items) {
        // Fields are set before setUpList, which needs items, and before setUpToggle, which needs
        // drawerLayout and toolbar.
        this.contentView = contentView;
        this.toolbar     = toolbar;
        this.items = items;
        drawerView   = getActivity().findViewById(fragmentId);
        this.drawerLayout = drawerLayout;

        this.drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);

        // set up the drawer's list view with items
        setUpList();
        setUpToggle();

        // Defer code dependent on restoration of previous instance state.
        syncState();

        // On a first run the drawer opens once. Opening it sets learned, so later launches and
        // recreated instances start closed.
        if (!learned && !restored) {
            // open navigation drawer
            drawerLayout.openDrawer(drawerView);
        }

        this.drawerLayout.setDrawerListener(drawerToggle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Init SharePreference's value
        learned = PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean(PREF_USER_LEARNED_DRAWER, false);

        // A non-null bundle means recreation, so the old selection is kept and the auto-open is
        // suppressed.
        if (savedInstanceState != null) {
            selectedPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);
            restored = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout's root is the ListView itself and is returned as the fragment's
        // view.
        listView = (ListView) inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        // A tap runs the same selectItem path as a programmatic selection, so the host is called
        // back as well.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectItem(position);
                drawerLayout.closeDrawer(drawerView);
            }
        });

        return listView;
    }

    public NavigationDrawerToggle getDrawerToggle() {
        return this.drawerToggle;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
    }

    //helper function for set the selection internally
    public void selectItem(int position) {
        // The null checks let this run before setUp (no adapter or layout yet) and after onDetach
        // (no callbacks).
        selectedPosition = position;

        if(adapter != null)
        {
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
        }

        if (drawerLayout != null) {
            drawerLayout.closeDrawer(drawerView);
        }

        if (callbacks != null) {
            callbacks.onDrawerItemSelected(position);
        }
    }

    /**
     * Moves only the highlight; it does not close the drawer, call back or change
     * selectedPosition. The adapter must already exist, so setUp must have run with a non-null
     * list.
     */
    public void syncAdapterSelection(int position)
    {
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails early when the host does not implement the callbacks, instead of at the first
        // selection.
        try {
            callbacks = (NavigationDrawerCallbacks) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference stops selectItem from calling into a host that is no longer
        // attached.
        callbacks = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_SELECTED_POSITION, selectedPosition);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Relies on setUp having created drawerToggle.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle handles the home item first; everything else goes to the default handling.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setUpToggle() {
        // The two string resources are the toggle's open and close content descriptions.
        drawerToggle = new NavigationDrawerToggle(
                getActivity(),
                drawerLayout,
                toolbar,
                com.pttdigital.fitauto.R.string.navigation_drawer_open,
                com.pttdigital.fitauto.R.string.navigation_drawer_close)
        {
                @Override
                public void onDrawerClosed(View drawerView) {
                    super.onDrawerClosed(drawerView);
                    // After the fragment is removed getActivity can return null, so the menu
                    // refresh is skipped.
                    if(!isAdded())
                        return;
                    getActivity().supportInvalidateOptionsMenu();
                }

                @Override
                public void onDrawerSlide(View drawerView, float slideOffset) {
                    if(slideContent)
                    {
                        // The content moves by the drawer's width times the slide fraction; for
                        // example an 864 px drawer at 0.5 moves it 432 px.
                        contentView.setTranslationX(drawerView.getWidth() * slideOffset);
                        // Keeps the drawer drawn above the moved content.
                        drawerLayout.bringChildToFront(drawerView);
                        drawerLayout.requestLayout();
                    }

                    super.onDrawerSlide(drawerView, slideOffset);
                }

                @Override
                public void onDrawerOpened(View drawerView) {
                    super.onDrawerOpened(drawerView);
                    if(!isAdded())
                        return;

                    // The first opening saves learned in preferences, which turns off the
                    // auto-open in setUp on later launches.
                    if(!learned) {
                        learned = true;
                        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putBoolean(PREF_USER_LEARNED_DRAWER, true).apply();
                    }
                    getActivity().supportInvalidateOptionsMenu();
                }
            };

        // Set the drawer toggle as the DrawerListener
        drawerLayout.setDrawerListener(drawerToggle);
    }

    /**
     * Syncs the drawer toggle once the drawer layout has been laid out.
     */
    public void syncState() {
        // Posting the sync puts it on the layout's message queue, so it runs on the UI thread
        // after the current work.
        drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                drawerToggle.syncState();
            }
        });
    }

    private void setUpList() {
        if (items != null) {
            // The adapter is created once; later calls only refresh it because it already holds
            // the shared list.
            if (adapter == null) {
                adapter = new DrawerMenuAdapter(getActivity(), items);
                listView.setTag(KeyBuilder.tabKeyList(items));
                listView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
        // Re-checks the stored row, which after recreation is the restored position.
        listView.setItemChecked(selectedPosition, true);

        // On failure the stack trace is printed and the list keeps its layout background.
        try {
            listView.setBackgroundColor(ConfigStore.getInstance().getCode(5));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public DrawerMenuAdapter getAdapter() {
        return this.adapter;
    }

    /**
     * Callbacks interface that all activities using this fragment must implement.
     */
    public interface NavigationDrawerCallbacks {
        /**
         * Called when an item in the navigation drawer is selected.
         */
        void onDrawerItemSelected(int position);
    }

    public boolean isDrawerOpen() {
        // Returns false before setUp, when drawerLayout is still null.
        return drawerLayout != null && drawerLayout.isDrawerOpen(drawerView);
    }

    public void setSlideContent(boolean slideContent) {
        this.slideContent = slideContent;
    }
    /**
     * Both calls need setUp to have run first.
     */
    public void openDrawer() { drawerLayout.openDrawer(drawerView); }
    public void closeDrawer() { drawerLayout.closeDrawer(drawerView); }
    /**
     * Changes only the stored position, not the adapter; the activity pairs it with
     * syncAdapterSelection.
     */
    public void setSelectedPosition(int position) { this.selectedPosition = position; }

}
