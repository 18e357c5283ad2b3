/*
 * Reacts to ToolbarState events: a visible subtitle sends the user to the main activity, and an
 * attached fragment is shown in the login container.
 */
package com.welnetix.features.login.activity.handler;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.welnetix.features.login.activity.base.LoginBaseActivity;
import com.welnetix.structure.toolbar.ToolbarState;

public class LoginToolbarEventHandler {
    private LoginBaseActivity activity;

    public LoginToolbarEventHandler(LoginBaseActivity loginBaseActivity) {
        activity = loginBaseActivity;
    }

    public void handleToolbarEvent(ToolbarState toolbarState) {
        // Any exception ends the method silently, so a failure in the first step also skips
        // showing the fragment.
        try {
            // A visible subtitle is taken as the signal to leave login for the login target page.
            if (toolbarState.getSubtitleVisible()) {
                activity.isLoginActivityOnTop().getNavigator().openMainActivity(activity.handlePendingNotification().componentProperties.getMyPageConfig().onLoginComponentId);
                if (activity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    activity.getSupportFragmentManager().popBackStack();
                }
            }
            if (toolbarState.getFragment() != null) {
                Fragment fragment = toolbarState.getFragment();
                Bundle bundle = new Bundle();
                // is_signup is always false for fragments arriving this way.
                bundle.putBoolean("is_signup", false);
                activity.isLoginActivityOnTop().getNavigator().showFragment(fragment, bundle);
            }
        } catch (Exception exception) {
        }
    }
}
