/*
 * Hosts a sign-up form as a child fragment, optionally topped by its own toolbar. onCreate copies
 * the page id, feed, cancel flag and optional Facebook token and email out of the arguments. The
 * first onCreateView inflates the layout, binds the views and adds a
 * FormDynamicCustomModuleFragment carrying those values into content_frame. Every onCreateView
 * then shows a themed toolbar with a back button only when the page id contains "sign_up", and
 * hides it otherwise.
 */
package com.welnetix.features.login.signup;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.features.login.LoginFragment;
import com.welnetix.features.login.modules.LoginModuleVariable;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.widget.modules.FormDynamicCustomModuleFragment;
import com.velvedex.ConfigStore;

import library.com.core23library.global.AppGlobalVariable;
import library.com.core23library.utilities.AppContext;
import library.com.core23library.utilities.TextViewPlus;

public class SignUpFragment extends BaseFragment {

    /**
     * Kept across onCreateView calls so the layout, the bindings and the child fragment are
     * created once per fragment instance.
     */
    View rootView;

    /**
     * Decides whether the toolbar is shown and is forwarded to the child form.
     */
    String pageId;
    /**
     * Set from the "facebook_login" argument in loadChildFragment.
     */
    boolean facebookLogin;
    @InjectView(R.id.icon_back)
    TextViewPlus iconBack;
    @InjectView(R.id.title_signup)
    TextViewPlus titleSignup;
    @InjectView(R.id.toolbar_signup)
    RelativeLayout toolbarSignup;

    Fragment contentFragment;
    private String signupFeed;
    private boolean enableCancel = false;
    /**
     * Start as empty strings so loadChildFragment can call isEmpty directly; they are replaced
     * only by non-null arguments.
     */
    private String fbToken = "";
    private String facebookEmail = "";

    /**
     * Sets only "page_id", so a fragment built here has enableCancel false, signupFeed null and no
     * Facebook token or email.
     */
    public static SignUpFragment newInstance(String pageId) {
        SignUpFragment fragment = new SignUpFragment();
        Bundle args = new Bundle();
        args.putString("page_id", pageId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework recreates fragments through this public no-argument constructor, so state must
     * travel in the arguments.
     */
    public SignUpFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pageId = getArguments().getString("page_id");
            signupFeed = getArguments().getString("signup_feed");
            // getBoolean yields false when the key is absent.
            enableCancel = getArguments().getBoolean("settings_enable_cancel");
            if (getArguments().getString("fb_token") != null) {
                fbToken = getArguments().getString("fb_token");
            }

            if (getArguments().getString("facebook_email") != null) {
                facebookEmail = getArguments().getString("facebook_email");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A second onCreateView, e.g. after returning from the back stack, reuses the existing
        // view and child fragment instead of adding another.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_signup, container, false);

            ButterKnife.inject(this, rootView);

            // Runs after the views are bound, because the child is added into content_frame of
            // rootView.
            loadChildFragment();
            AnalyticsTracker.logViewItem(getContext(), "signup");

        }

        // pageId must be non-null here. For example, a page id of "main_sign_up" shows the
        // toolbar, while "profile" hides it.
        if(pageId.contains("sign_up")){
            toolbarSignup.setVisibility(View.VISIBLE);
            iconBack.setTypefontAwesome(AppContext.getInstance().getContext());
            titleSignup.setText("Sign up");
            // If any colour lookup throws, the remaining colours keep their layout defaults and
            // setup carries on.
            try {
                toolbarSignup.setBackgroundColor(ConfigStore.getInstance().getCode(1));
                titleSignup.setTextColor(ConfigStore.getInstance().getCode(3));
                iconBack.setTextColor(ConfigStore.getInstance().getCode(3));
            }catch (Exception e){
                e.printStackTrace();
            }

            // Small text only when both limits hold: 480x800 gets text_size_sm, but 720x800 gets
            // text_size_xlg.
            if (AppGlobalVariable.DEVICE_WIDTH <= 480 && AppGlobalVariable.DEVICE_HEIGTH <= 800) {
                titleSignup.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_sm));
            } else {
                titleSignup.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_xlg));
            }

            iconBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Pops the activity's back stack, not the child stack that holds the form.
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            });
        }else{
            toolbarSignup.setVisibility(View.GONE);
        }
        ButterKnife.inject(this, rootView);


        return rootView;
    }

    /**
     * Builds the child form's argument bundle from this fragment's state and adds the form to
     * content_frame through the child fragment manager.
     */
    public void loadChildFragment() {
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                pageId = getArguments().getString("page_id");
                facebookLogin = bundle.getBoolean("facebook_login");
            }

            contentFragment = new FormDynamicCustomModuleFragment();
            Bundle contentArgs = new Bundle();

            // The child's "facebook_login" flag comes from LoginModuleVariable.sHasLaunched, not
            // from the facebookLogin field read above.
            if (LoginModuleVariable.sHasLaunched == true) {
                contentArgs.putBoolean("facebook_login", true);
            } else {
                contentArgs.putBoolean("facebook_login", false);
            }
            contentArgs.putBoolean("is_signup", true);
            contentArgs.putBoolean("settings_enable_cancel", enableCancel);
            contentArgs.putString("page_id", pageId);
            contentArgs.putString("signup_feed", signupFeed);

            // The token and email are forwarded only when non-empty, so the child sees these keys
            // as absent otherwise.
            if(!fbToken.isEmpty()) {
                contentArgs.putString("fb_token", fbToken);
            }

            if(!facebookEmail.isEmpty()) {
                contentArgs.putString("facebook_email", facebookEmail);
            }

            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

            contentFragment.setArguments(contentArgs);
            // The add goes on the child back stack, so popping that stack removes the form.
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.add(R.id.content_frame, contentFragment);
            fragmentTransaction.commit();
            // Cleared after the commit is scheduled.
            LoginFragment.sHasLaunched = false;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
