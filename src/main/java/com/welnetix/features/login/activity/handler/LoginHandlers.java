/*
 * Groups the six login handlers, all built on the same activity, behind getters; LoginBaseActivity
 * builds a new instance for every dispatch.
 */
package com.welnetix.features.login.activity.handler;

import com.welnetix.features.login.activity.base.LoginBaseActivity;

public class LoginHandlers {
    private LoginStateHandler stateHandler;
    private LoginFragmentNavigator navigator;
    private LoginToolbarEventHandler toolbarHandler;
    private LoginFragmentEventHandler fragmentHandler;
    private LoginSessionEventHandler sessionHandler;
    private LoginBackHandler backHandler;

    public LoginHandlers(LoginBaseActivity loginBaseActivity) {
        this.stateHandler = new LoginStateHandler(loginBaseActivity);
        this.navigator = new LoginFragmentNavigator(loginBaseActivity);
        this.toolbarHandler = new LoginToolbarEventHandler(loginBaseActivity);
        this.fragmentHandler = new LoginFragmentEventHandler(loginBaseActivity);
        this.sessionHandler = new LoginSessionEventHandler(loginBaseActivity);
        this.backHandler = new LoginBackHandler(loginBaseActivity);
    }

    public LoginStateHandler getStateHandler() {
        return stateHandler;
    }

    public LoginFragmentNavigator getNavigator() {
        return navigator;
    }

    /**
     * Returns the toolbar handler, not the fragment event handler; LoginActivity routes
     * ToolbarState through this getter.
     */
    public LoginToolbarEventHandler getFragmentHandler() {
        return toolbarHandler;
    }

    /**
     * Returns the fragment event handler; LoginActivity routes PageRequest through this getter.
     */
    public LoginFragmentEventHandler getToolbarHandler() {
        return fragmentHandler;
    }

    public LoginSessionEventHandler getSessionHandler() {
        return sessionHandler;
    }

    public LoginBackHandler getBackHandler() {
        return backHandler;
    }
}
