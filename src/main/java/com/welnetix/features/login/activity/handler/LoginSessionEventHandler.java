/*
 * Reacts to FragmentState events: a swipe-enabled state leaves login for the main activity, and a
 * tab-selected state resets the toolbar title and pops one fragment.
 */
package com.welnetix.features.login.activity.handler;

import com.welnetix.features.login.activity.base.LoginBaseActivity;
import com.welnetix.navigation.FragmentState;
import com.welnetix.structure.toolbar.ToolbarState;
import com.velvedex.ConfigStore;

import de.greenrobot.event.EventBus;

public class LoginSessionEventHandler {
    private LoginBaseActivity activity;

    public LoginSessionEventHandler(LoginBaseActivity loginBaseActivity) {
        activity = loginBaseActivity;
    }

    public void handleSessionEvent(FragmentState fragment_state) {
        // Swipe is checked first, so a state with both flags set only opens the main activity.
        if (fragment_state.isSwipeEnabled()) {
            // Uses rootPageId, not onLoginComponentId as the other handlers do.
            activity.isLoginActivityOnTop().getNavigator().openMainActivity(activity.handlePendingNotification().componentProperties.getMyPageConfig().rootPageId);
        } else if (fragment_state.isTabSelected()) {
            // Toolbar errors are dropped silently; the pop below still runs.
            try {
                ToolbarState toolbar_state = new ToolbarState();
                toolbar_state.setTitleText("Login");
                toolbar_state.setPaddingRes(ConfigStore.getInstance().getCode(1));
                toolbar_state.setAnimated(true);
                EventBus.getDefault().post(toolbar_state);
            } catch (Exception exception) {
            }
            this.activity.getSupportFragmentManager().popBackStack();
        }
    }
}
