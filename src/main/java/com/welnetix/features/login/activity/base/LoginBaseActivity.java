/*
 * Shared base for the login activity: it keeps the page config, the three login-flow fragments and
 * the flags taken from the extras, and builds the handler set the subclass dispatches to.
 * hasPendingEventDetail gives all three fragments the same arguments and shows either the
 * registration or the welcome fragment in the container.
 */
package com.welnetix.features.login.activity.base;

import android.os.Bundle;
import android.support.design.R;
import android.support.v4.app.FragmentTransaction;

import com.welnetix.features.login.LoginFragment;
import com.welnetix.features.login.activity.handler.LoginHandlers;
import com.welnetix.features.login_fitauto.WelcomeFragment;
import com.welnetix.features.login_fitauto.register.RegisterWebFragment;
import com.welnetix.navigation.FragmentState;
import com.welnetix.structure.contract.BaseActivity;
import com.velvedex.navigation.ComponentConfig;

public class LoginBaseActivity extends BaseActivity {

    /**
     * Set from ConfigStore by the subclass; handlers read it through handlePendingNotification and
     * dereference it.
     */
    protected ComponentConfig pageNavigator;
    protected LoginFragment loginFragment;
    protected WelcomeFragment fitautoLoginFragment;
    protected RegisterWebFragment registerFragment;
    protected String pageId;
    private LoginHandlers handlers;
    /**
     * Taken from the runtime class, so for LoginActivity the tag is "LoginActivity".
     */
    protected final String tag = getClass().getSimpleName();
    protected boolean isExtra = false;
    protected boolean fromSettings = false;

    public ComponentConfig handlePendingNotification() {
        return pageNavigator;
    }

    public void setPageNavigator(ComponentConfig pageNavigator) {
        this.pageNavigator = pageNavigator;
    }

    /**
     * Each call builds a new LoginHandlers, replacing the stored one; the handlers hold only this
     * activity, so nothing carries over between events.
     */
    public LoginHandlers isLoginActivityOnTop() {
        handlers = new LoginHandlers(this);
        return handlers;
    }

    public void hasPendingEventDetail() {
        loginFragment = new LoginFragment();
        fitautoLoginFragment = new WelcomeFragment();
        registerFragment = new RegisterWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("page_id", pageId);
        bundle.putBoolean("is_login_stack_page", true);
        bundle.putBoolean("settings_enable_cancel", fromSettings);

        FragmentTransaction transaction = this.getSupportFragmentManager()
                .beginTransaction();

        loginFragment.setArguments(bundle);
        fitautoLoginFragment.setArguments(bundle);
        registerFragment.setArguments(bundle);
        // This puts the first screen on the back stack, so the count starts at 1, which
        // LoginBackHandler treats like 0 and finishes instead of popping.
        transaction.addToBackStack(null);

        // loginFragment gets arguments but is not placed in the container here.
        if (fromSettings) {
            transaction.replace(R.id.container, registerFragment).commit();
        } else {
            transaction.replace(R.id.container, fitautoLoginFragment).commit();
        }
    }


    @Override
    protected boolean isHomeEnabled() {
        return false;
    }

    @Override
    protected boolean isSearchEnabled() {
        return false;
    }


    /**
     * Empty here; LoginActivity overrides it to route FragmentState to the session handler.
     */
    @Override
    public void onEvent(FragmentState event) {
    }


}
