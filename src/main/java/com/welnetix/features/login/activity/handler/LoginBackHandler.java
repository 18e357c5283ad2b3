/*
 * Handles back from the login activity: it posts a "Login" toolbar state, then pops one fragment
 * or finishes the activity depending on the back stack depth.
 */
package com.welnetix.features.login.activity.handler;

import com.welnetix.features.login.activity.base.LoginBaseActivity;
import com.welnetix.structure.toolbar.ToolbarState;
import com.velvedex.ConfigStore;

import de.greenrobot.event.EventBus;

public class LoginBackHandler {
    private LoginBaseActivity activity;

    public LoginBackHandler(LoginBaseActivity loginBaseActivity) {
        activity = loginBaseActivity;
    }

    public void handleBack() {
        try {
            ToolbarState toolbar_state = new ToolbarState();
            toolbar_state.setTitleText("Login");
            // A failure building or posting the toolbar state is printed and back navigation still
            // runs.
            toolbar_state.setPaddingRes(ConfigStore.getInstance().getCode(1));
            toolbar_state.setAnimated(true);
            EventBus.getDefault().post(toolbar_state);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // Counts 0 and 1 both finish the activity; for example, with 3 entries one is popped,
        // leaving 2.
        if (activity.getSupportFragmentManager().getBackStackEntryCount() == 0) {
            activity.finish();
        } else if (activity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
            activity.getSupportFragmentManager().popBackStack();
        } else {
            activity.finish();
        }

    }
}
