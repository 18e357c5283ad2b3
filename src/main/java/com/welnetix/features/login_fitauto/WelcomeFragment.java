/*
 * Shows the welcome screen. It logs a screen view on creation and starts Crashlytics through
 * Fabric once the view exists. Tapping dateText opens RegisterWebFragment with this fragment as
 * its target. A RESULT_OK carrying the shared requestCode then passes the returned "data" string
 * to FilledFormFragment. Tapping container skips login: it either posts a swipe-enabling
 * FragmentState on the EventBus or finishes the activity, depending on settings_enable_cancel.
 */
package com.welnetix.features.login_fitauto;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.crashlytics.android.Crashlytics;
import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.binding.DetailBindingBase;
import com.welnetix.features.login_fitauto.register.FilledFormFragment;
import com.welnetix.features.login_fitauto.register.RegisterWebFragment;
import com.welnetix.navigation.FragmentState;
import com.welnetix.utilities.analytics.AnalyticsEvents;
import com.welnetix.utilities.analytics.ScreenNames;

import de.greenrobot.event.EventBus;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class WelcomeFragment extends BaseFragment {

    /**
     * Kept so the layout is inflated only once per fragment instance.
     */
    DetailBindingBase binding;
    /**
     * Public and static, so the same value tags the register fragment's target and filters results
     * in onActivityResult.
     */
    public static int requestCode = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnalyticsEvents.logScreenView(getActivity() , ScreenNames.welcomeScreen);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_welcome, container, false);
        }

        // Runs on every onCreateView, replacing the listeners set on the reused views.
        bindClicks();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //initial fabric
        Fabric.with(new Fabric.Builder(getContext()).kits(new Kit[]{new Crashlytics()}).debuggable(true)
                .build());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks must pass. A cancelled result, or one carrying another code, is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == WelcomeFragment.requestCode) {
            // Assumes that data and the arguments are non-null.
            replaceFragment(FilledFormFragment.newInstance(data.getStringExtra("data"), getArguments().getBoolean("settings_enable_cancel")));
        }
    }

    private void bindClicks() {
        binding.dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.logWelcome();
                openRegister();
            }
        });

        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.logSkipLogin();
                // When the flag is false or absent, swiping is re-enabled over the event bus. When
                // it is true, the whole activity closes.
                if (!getArguments().getBoolean("settings_enable_cancel")) {
                    FragmentState fragmentState = new FragmentState();
                    fragmentState.setSwipeEnabled(true);
                    EventBus.getDefault().post(fragmentState);
                } else {

                    getActivity().finish();
                }
            }
        });
    }

    public void openRegister() {
        RegisterWebFragment lf = RegisterWebFragment.newInstance(getArguments().getBoolean("settings_enable_cancel"));
        // Registers this fragment and requestCode as the target, so a result from the register
        // page can reach onActivityResult.
        lf.setTargetFragment(this, requestCode);
        replaceFragment(lf);
    }


}
