/*
 * Hosts the login flow: onCreate reads the optional extras, resolves the page config for pageId
 * from ConfigStore, then shows the first fragment through hasPendingEventDetail. While started,
 * the activity is registered on the default EventBus, and each event type is passed to a handler
 * from a freshly built LoginHandlers set.
 */
package com.welnetix.features.login.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;
import com.welnetix.features.login.event.LoginState;
import com.welnetix.features.login.activity.base.LoginBaseActivity;
import com.welnetix.navigation.FragmentState;
import com.welnetix.structure.routing.PageRequest;
import com.welnetix.structure.toolbar.ToolbarState;
import com.welnetix.utilities.ActivityUtils;
import com.velvedex.ConfigStore;

import de.greenrobot.event.EventBus;

public class LoginActivity extends LoginBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shoppening_m_login_component);
        ActivityUtils.setup(this);
        ButterKnife.inject(this);
        // Without extras, isExtra and fromSettings stay false and pageId stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isExtra = bundle.getBoolean("is_extra");
            fromSettings = bundle.getBoolean("Setting");
            pageId = getIntent().getExtras().getString("page_id");
        }
        // pageId must be read before these calls, since both the config lookup and the fragment
        // arguments use it.
        checkPlayServices();
        hasPendingEventDetail();
    }

    /**
     * Any lookup failure is swallowed, leaving pageNavigator unset for the handlers that later
     * read it through handlePendingNotification.
     */
    public void checkPlayServices() {
        try {
            setPageNavigator(ConfigStore.getInstance().getItem(pageId));
        } catch (Exception exception) {
        }
    }

    public void onEvent(LoginState loginState) {
        isLoginActivityOnTop().getStateHandler().handleState(loginState);
    }

    @Override
    public void onEvent(ToolbarState toolbarState) {
        // getFragmentHandler returns the LoginToolbarEventHandler, so toolbar states end up in
        // handleToolbarEvent.
        isLoginActivityOnTop().getFragmentHandler().handleToolbarEvent(toolbarState);
    }

    @Override
    public void onBackPressed() {
        // While the login fragment reports registering, back closes its form and clears the flag
        // instead of navigating.
        if (loginFragment.isRegisteringState()) {
            loginFragment.getLoginPresenters().getAnimator().hideForm();
            loginFragment.setRegistering(false);
        } else {
            isLoginActivityOnTop().getBackHandler().handleBack();
        }

    }

    @Override
    public void onEvent(FragmentState fragmentState) {
        isLoginActivityOnTop().getSessionHandler().handleSessionEvent(fragmentState);
    }

    /**
     * The MainThread suffix makes EventBus deliver page requests on the UI thread;
     * getToolbarHandler returns the LoginFragmentEventHandler.
     */
    public void onEventMainThread(PageRequest pageRequest) {
        isLoginActivityOnTop().getToolbarHandler().handleFragmentEvent(pageRequest);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with the register call in onStart, so events reach this activity only while it is
        // started.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }


}
