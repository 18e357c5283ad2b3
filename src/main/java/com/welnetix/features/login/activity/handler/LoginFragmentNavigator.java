/*
 * Swaps fragments in the login container and moves from login to the main activity. Each
 * showFragment overload sets the fragment's arguments, replaces the container content and adds the
 * change to the back stack; openMainActivity picks the main activity class from the app's tab-bar
 * setting, starts it with the page id and finishes this activity.
 */
package com.welnetix.features.login.activity.handler;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.R;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.welnetix.features.login.activity.base.LoginBaseActivity;
import com.welnetix.structure.cleanstyle.CleanMainActivity;
import com.welnetix.structure.navigationview.DrawerMainActivity;
import com.welnetix.structure.tablayout.TabMainActivity;
import com.velvedex.AppConfigStore;

public class LoginFragmentNavigator {
    private LoginBaseActivity activity;

    public LoginFragmentNavigator(LoginBaseActivity loginBaseActivity) {
        activity = loginBaseActivity;
    }

    /**
     * Builds the arguments itself: page_id plus is_drawer holding the caller's flag.
     */
    public void showFragment(Fragment fragment, String pageId, boolean is_drawer) {
        Bundle bundle = new Bundle();
        bundle.putString("page_id", pageId);
        bundle.putBoolean("is_drawer", is_drawer);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        fragment.setArguments(bundle);
        transaction.replace(R.id.container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Uses the caller's bundle as the fragment's arguments unchanged.
     */
    public void showFragment(Fragment fragment, String page_id, Bundle bundle) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        fragment.setArguments(bundle);
        transaction.replace(R.id.container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Used by the sign-up and toolbar handlers, which pass their own bundle.
     */
    public void showFragment(Fragment fragment, Bundle bundle) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        fragment.setArguments(bundle);
        transaction.addToBackStack(null);
        transaction.replace(R.id.container, fragment).commit();
    }

    public void openMainActivity(String pageId) {
        Intent intent = null;
        try {
            // Setting "2" opens the drawer layout and "1" the tab layout; any other value, such as
            // "0", opens the clean layout.
            if (AppConfigStore.getInstance().getIsTabbarPage(activity.getApplicationContext()).equals("2")) {
                intent = new Intent(activity, DrawerMainActivity.class);
            } else if (AppConfigStore.getInstance().getIsTabbarPage(activity.getApplicationContext()).equals("1")) {
                intent = new Intent(activity, TabMainActivity.class);
            } else {
                intent = new Intent(activity, CleanMainActivity.class);
            }
        } catch (Exception exception) {
            intent = new Intent(activity, CleanMainActivity.class);
        }

        // If the config lookup threw, the clean layout is opened.
        if (intent != null) {
            intent.putExtra("page_id", pageId);
        }
        activity.startActivity(intent);
        // Finishing removes the login activity from the task, so back from the main screen does
        // not return here.
        activity.finish();
    }
}
