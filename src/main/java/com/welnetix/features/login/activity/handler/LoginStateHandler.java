/*
 * Acts on a LoginState: sign-up pushes a SignUpFragment for the configured sign-up page, while the
 * login, settings and main flags each open the main activity at the login target page.
 */
package com.welnetix.features.login.activity.handler;

import android.os.Bundle;

import com.welnetix.features.login.event.LoginState;
import com.welnetix.features.login.activity.base.LoginBaseActivity;
import com.welnetix.features.login.signup.SignUpFragment;

public class LoginStateHandler {

    private LoginBaseActivity activity;

    public LoginStateHandler(LoginBaseActivity activity) {
        this.activity = activity;
    }

    public void handleState(LoginState login_state) {
        // Each flag is tested on its own, so a state with several flags set runs every matching
        // branch in this order.
        if (login_state.isSignUp()) {
            SignUpFragment fragment = new SignUpFragment();
            Bundle bundle = new Bundle();
            try {
                // Reads the config through getMyPageConfig() directly; a missing config is printed
                // and the sign-up screen is not shown.
                bundle.putString("page_id", this.activity.handlePendingNotification().getMyPageConfig().onSignupPageId);
                activity.isLoginActivityOnTop().getNavigator().showFragment(fragment, bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // toLogin, toSettings and toMain share the same target page and the same steps.
        if (login_state.isToLogin()) {
            activity.isLoginActivityOnTop().getNavigator().openMainActivity(activity.handlePendingNotification().componentProperties.getMyPageConfig().onLoginComponentId);
            // Pops only when more than the first entry is stacked; for example, 2 entries become
            // 1.
            if (activity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
                this.activity.getSupportFragmentManager().popBackStack();
            }
        }
        if (login_state.isToSettings()) {
            activity.isLoginActivityOnTop().getNavigator().openMainActivity(activity.handlePendingNotification().componentProperties.getMyPageConfig().onLoginComponentId);
            if (activity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
                this.activity.getSupportFragmentManager().popBackStack();
            }
        }
        if (login_state.isToMain()) {
            activity.isLoginActivityOnTop().getNavigator().openMainActivity(activity.handlePendingNotification().componentProperties.getMyPageConfig().onLoginComponentId);
            if (activity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
                this.activity.getSupportFragmentManager().popBackStack();
            }
        }

    }
}
