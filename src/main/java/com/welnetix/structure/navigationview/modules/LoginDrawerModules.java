/*
 * Reacts to login-flow events by moving back through the fragment back stack or resetting to the
 * first drawer item. onEvent(LoginState) checks each flag in turn and does not stop after a match,
 * so a state with several flags set runs every matching branch in order. The sign-up branch finds
 * its target page through two ConfigStore lookups. The other branches use a back stack depth of 3
 * to choose between popping and calling selectItem(0) plus animateClose.
 */
package com.welnetix.structure.navigationview.modules;

import com.welnetix.features.login.event.LoginState;
import com.welnetix.features.login.signup.SignUpFragment;
import com.welnetix.navigation.BooleanFlag;
import com.welnetix.structure.toolbar.ToolbarState;
import com.velvedex.ConfigStore;

public class LoginDrawerModules extends DrawerVariableModules {

    /**
     * Precondition: drawerFragment and the navigation controller must be set before a LoginState
     * arrives, because the reset branches read them with no null check.
     */
    public void onEvent(LoginState state) {
        if (state.isSignUp()) {
            try {
                getSupportFragmentManager().popBackStack();
                // The app-code item's rootPageId names the parent layout, and that layout's
                // onSignupPageId is the page that hosts sign-up.
                String parentLayoutId = ConfigStore.getInstance().getItem(ConfigStore.getInstance().getAppCode()).getMyPageConfig().rootPageId;
                String pageId = ConfigStore.getInstance().getItem(parentLayoutId).getMyPageConfig().onSignupPageId;
                showFragment(new SignUpFragment(), pageId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (state.isToLogin()) {
            // Above 3, popBackStack() is called twice. At 3 or below, drawer item 0 is selected and the
            // progress animator starts.
            if (getSupportFragmentManager().getBackStackEntryCount() > 3) {
                // popBackStack is asynchronous, so both calls are queued. With 5 entries, the
                // count settles at 3 once they run.
                getSupportFragmentManager().popBackStack();
                getSupportFragmentManager().popBackStack();
            } else {
                drawerFragment.selectItem(0);
                getNavigationController().getAnimator().animateClose();
            }
        }
        if (state.isToSettings()) {
            // Same threshold as the login branch, but only one popBackStack() call.
            if (getSupportFragmentManager().getBackStackEntryCount() > 3) {
                // With 4 entries this leaves 3, so the next settings or main event takes the
                // drawer reset path.
                getSupportFragmentManager().popBackStack();
            } else {
                drawerFragment.selectItem(0);
                getNavigationController().getAnimator().animateClose();
            }
        }
        if (state.isToMain()) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 3) {
                getSupportFragmentManager().popBackStack();
            } else {
                drawerFragment.selectItem(0);
                getNavigationController().getAnimator().animateClose();
            }
        }
        // Sign-in ignores back stack depth and always resets to item 0.
        if (state.isToSignIn()) {
            drawerFragment.selectItem(0);
            getNavigationController().getAnimator().animateClose();
        }
    }

    /**
     * Passes the BooleanFlag unchanged to the BaseActivity handler.
     */
    @Override
    public void onEvent(BooleanFlag booleanFlag) {
        super.onEvent(booleanFlag);
    }

    /**
     * Routes every ToolbarState to onToolbarAction, which subclasses override. That method is
     * empty in DrawerVariableModules.
     */
    @Override
    public void onEvent(ToolbarState toolbarState) {
        onToolbarAction(toolbarState);
    }
}
