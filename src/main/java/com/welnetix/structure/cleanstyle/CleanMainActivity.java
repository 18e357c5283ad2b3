/*
 * Hosts a single CleanStyleFragment as the root content and keeps the toolbar in step with
 * ToolbarState events that arrive over the default EventBus between onStart and onStop. The
 * "page_id" extra is read into tabName before the root fragment is shown under that name. Each
 * event rebinds the toolbar and hides it for login and sign-up screens. A tinted back arrow is
 * placed in the toolbar's private navigation button through reflection when more than one fragment
 * exists; otherwise that button is removed. The active flag makes both the arrow and the system
 * back key unwind to the first back stack entry instead of popping one.
 */
package com.welnetix.structure.cleanstyle;

import android.graphics.LightingColorFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;
import com.welnetix.features.login.LoginFragment;
import com.welnetix.features.login.signup.SignUpFragment;
import com.welnetix.features.setting.SettingFragment;
import com.welnetix.structure.tablayout.modules.TabEventModule;
import com.welnetix.structure.toolbar.ToolbarState;
import com.welnetix.utilities.ActivityUtils;
import com.velvedex.ConfigStore;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;

public class CleanMainActivity extends TabEventModule {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this comes ahead of
        // super.onCreate and the setContentView call below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Sets the layout and binds views with ButterKnife; it has to run before any later step
        // touches views of that layout.
        hasPendingEventDetail();
        ActivityUtils.setup(this);
        // tabName must be filled before setupRootFragment passes it to showFragment.
        readPageIdArgument();
        toolbarContext = toolbarView.createToolbarContext(this); //toolbar
        setupRootFragment(); //content
    }

    private void hasPendingEventDetail() {
        setContentView(R.layout.activity_tab_main);
        ButterKnife.inject(this);
    }

    private void setupRootFragment() {
        currentFragment = CleanStyleFragment.newInstance();
        showFragment(currentFragment, tabName);
    }

    /**
     * With no extras tabName keeps its prior value; with extras lacking "page_id", getString
     * returns null and tabName becomes null.
     */
    private void readPageIdArgument() {
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            tabName = extra.getString("page_id");
        }
    }

    @Override
    public void onToolbarStateChanged(ToolbarState state) {

        toolbarView.onBind(state, this, toolbarContext);

        // The fragment count decides below whether a back arrow is shown.
        fragments = getSupportFragmentManager().getFragments();

        // This local shadows the currentFragment field and is read only for the visibility choice.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.container);

        if (currentFragment instanceof LoginFragment) {
            toolbarView.setVisibility(View.GONE);
        } else if (currentFragment instanceof SignUpFragment) {
            toolbarView.setVisibility(View.GONE);
        } else if (currentFragment instanceof SettingFragment) {
            toolbarView.setVisibility(View.VISIBLE);
        } else {
            toolbarView.setVisibility(View.VISIBLE);
        }

        // Tabs being visible marks the activity as active, which switches back handling to the
        // unwinding path.
        if (state.getVisible()) {
            if (state.getTabsVisible()) {
                active = true;
            }

            if (fragments.size() > 1) {
                try {
                    toolbarView.setNavigationIcon(R.drawable.ic_action_arrow_back);
                    // Setting the icon first makes the toolbar create its navigation button, which
                    // is then read from the private field.
                    Field f = Toolbar.class.getDeclaredField("mNavButtonView");
                    if (f != null) {
                        f.setAccessible(true);
                        ImageButton imgBackBtn = (ImageButton) f.get(toolbarView);
                        int colorResource = ConfigStore.getInstance().getCode(2);
                        // A multiply colour of 0xFF000000 zeroes every pixel's RGB, so the icon
                        // takes exactly the add colour from config code 2.
                        imgBackBtn.setColorFilter(new LightingColorFilter(0xFF000000,colorResource));
                    }

                    toolbarView.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (active) {
                                handlePendingNotification();
                            } else {
                                getSupportFragmentManager().popBackStack();
                            }
                        }
                    });
                } catch (Exception e) {
                }
            } else {
                // With one fragment or none, the navigation button is taken out of the toolbar.
                checkPlayServices();
            }

        } else {
            checkPlayServices();
        }
    }

    /**
     * EventBus delivers each posted ToolbarState here while the activity is registered.
     */
    @Override
    public void onEvent(ToolbarState state) {
        onToolbarStateChanged(state);
    }

    /**
     * Removes the toolbar's navigation button view found through reflection; any exception is
     * swallowed, leaving the toolbar as it was.
     */
    public void checkPlayServices() {
        try {
            Field f = Toolbar.class.getDeclaredField("mNavButtonView");
            if (f != null) {
                f.setAccessible(true);
                ImageButton imgBackBtn = (ImageButton) f.get(toolbarView);
                toolbarView.removeView(imgBackBtn);
            }
        } catch (Exception e) {
        }
    }

    /**
     * popBackStack is asynchronous, so the count stays fixed during the loop; with 3 entries, i
     * runs 1 and 2, queueing two pops and leaving the first entry.
     */
    public void handlePendingNotification() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            for (int i = 1; i < getSupportFragmentManager().getBackStackEntryCount(); i++) {
                getSupportFragmentManager().popBackStack();
            }
        }
        active = false;

    }

    @Override
    public void onBackPressed() {
        if (active) {
            handlePendingNotification();
        } else {
            isLoginActivityOnTop();
        }
    }

    /**
     * isHomeEnabled returns false here, so the first branch never runs; two or more entries pop
     * one, one or zero exits, and active is cleared either way.
     */
    public void isLoginActivityOnTop() {
        if (isHomeEnabled()) {
            isSearchEnabled();
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 2) {

            getSupportFragmentManager().popBackStack();

        } else if (getSupportFragmentManager().getBackStackEntryCount() > 2) {

            getSupportFragmentManager().popBackStack();

        } else if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            exitOnBackPressed();
        } else {
            exitOnBackPressed();
        }
        active = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        setAdjustPanMode();
    }

    /**
     * Registering in onStart and unregistering in onStop limits toolbar events to the time the
     * activity is visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean isHomeEnabled() {
        return false;
    }

    @Override
    protected boolean isSearchEnabled() {
        return false;
    }
}
