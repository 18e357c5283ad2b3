/*
 * Builds the login screen as a fragment: onCreate creates the presenter set, and onCreateView
 * inflates the layout, fixes the keyboard mode, asks the presenters to load the page, background,
 * logo and form, binds listeners, logs an analytics view and posts an enabled FlagHolder on the
 * default EventBus. onActivityResult handles request 105, either opening the next page through the
 * navigator or dismissing the progress dialog and resetting the toolbar.
 */
package com.welnetix.features.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;
import com.welnetix.features.login.modules.LoginModuleVariable;
import com.welnetix.features.login.setup.LoginPresenters;
import com.welnetix.structure.tablayout.flag.FlagHolder;
import com.welnetix.utilities.AnalyticsTracker;

import de.greenrobot.event.EventBus;

/**
 * Login screen fragment; the login presenters are built in onCreate, so every getLoginPresenters() call below
 * assumes onCreate has already run.
 */
public class LoginFragment extends LoginModuleVariable {

    /**
     * Arguments mark the fragment as a login-stack page and carry its page id; LoginBaseActivity
     * does not use this factory and builds its own bundle instead.
     */
    public static LoginFragment newInstance(String pageId) {
        LoginFragment fragment = new LoginFragment();
        Bundle bundle = new Bundle();
        bundle.putString("page_id", pageId);
        bundle.putBoolean("is_login_stack_page", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginPresenters = new LoginPresenters(this);
        loadMarginDimens();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // An existing contentView is reused, so the layout is inflated only on the first call and
        // later calls rebind the same view.
        if (contentView == null) {
            contentView = layoutInflater.inflate(R.layout.fragment_login, viewGroup, false);
        }
        ButterKnife.inject(this, contentView);
        // adjustPan | stateHidden
        getParentActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getLoginPresenters().getLoginHelper().loadPage();
        // A failing background load is printed but does not stop the remaining setup.
        try {
            getLoginPresenters().getLayout().loadBackground();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Any exception inside initLogin is dropped without a trace, so a failure in an early step
        // leaves the later ones, such as bindListeners, unrun.
        initLogin();
        AnalyticsTracker.logViewItem(getContext(), "login");

        // Posted on every view creation, not only the first, so subscribers to FlagHolder hear it
        // each time the view is rebuilt.
        FlagHolder flag = new FlagHolder();
        flag.setEnabled(true);
        EventBus.getDefault().post(flag);
        return contentView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result where both request and result codes are 105 is handled here; every other
        // result goes only to the superclass.
        if (requestCode == 105 && resultCode == 105) {
            // Success is any message containing "ok", for example "ok" or "token_ok"; anything
            // else closes the dialog and resets the toolbar.
            if (data.getExtras().getString("message").contains("ok")) {
                getLoginPresenters().getNavigator().openPage();
            } else {
                loginProgressDialog.dismiss();
                getLoginPresenters().getNavigator().resetToolbar();
            }
        }
    }

    private void initLogin() {
        try {
            // This repeats the margin load already done in onCreate.
            loadMarginDimens();
            getLoginPresenters().getLayout().layoutComponents();
            getLoginPresenters().getLayout().loadLogo();
            getLoginPresenters().getFormLayout().applyLayout();
            bindListeners();
        } catch (Exception exception) {
        }
    }
}
