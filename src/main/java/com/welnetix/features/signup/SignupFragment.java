/*
 * Hosts a sign-up form. It posts the API key, the layout id and the session code to the page
 * config's submit URL. When the response arrives, it adds a FormDynamicCustomModuleFragment built
 * from that response into R.id.content_frame as a child fragment. newInstance stores the page id
 * in the arguments and onCreate reads it back. onCreateView then loads the page config for that id
 * before loadSignupPage reads the URL and layout id from it. Request errors hide the progress bar
 * and show a no-connection toast.
 */
package com.welnetix.features.signup;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.features.login.LoginFragment;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.widget.modules.FormDynamicCustomModuleFragment;
import com.torbeza.CMSManager;

import java.util.HashMap;
import java.util.Map;

public class SignupFragment extends BaseFragment implements RequestListener {

    private final String tag = getClass().getSimpleName();

    /**
     * Read from the "page_id" argument; used to load the page config and passed on to the form
     * module.
     */
    String argPageId;
    View rootView;
    FormDynamicCustomModuleFragment moduleFragment;
    ContentLoadingProgressBar progressBar;
    /**
     * Raw response body, handed to the form module under "signup_feed".
     */
    String signupFeed;

    public static SignupFragment newInstance(String pageId) {
        SignupFragment fragment = new SignupFragment();
        Bundle args = new Bundle();
        args.putString("page_id", pageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            argPageId = getArguments().getString("page_id");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and reused when the view is recreated; the config loads each
        // time, but the request only runs until the form module has been added.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_signup, container, false);
        }

        // Looked up again on every view creation, since rootView may be the view kept from an
        // earlier creation.
        progressBar = (ContentLoadingProgressBar) rootView.findViewById(R.id.progressbar_signup);
        loadPageConfig(argPageId);
        if (moduleFragment == null) {
            progressBar.setVisibility(View.VISIBLE);
            loadSignupPage();
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getPresenter().getToolbarController().showToolbar(getPageType(), false);
    }

    private void loadSignupPage() {
        try {
            // Reads the config loaded just before in onCreateView. Any exception while building or
            // enqueuing the request is caught and ignored, so no request is sent and no toast is
            // shown.
            String url = getPageConfig().getMyPageConfig().submitFormDataUrl;
            final Map<String, String> params = new HashMap<String, String>();
            params.put("key", CMSManager.getInstance().getKeyAPI(getContext()));
            params.put("applayout_id", getPageConfig().applayoutId);
            params.put("code", CMSManager.getInstance().getSessionCode(getContext()));
            // This fragment is the listener, so the response reaches onResponse and errors reach
            // onError.
            NetworkRequests.enqueueRequestWithParams(getContext(), this, url, this.getClass(), params, 0, "none");
        } catch (Exception e) {
        }
    }


    @Override
    public void onResponse(int requestCode, BaseRequest request, String responseString) {
        signupFeed = responseString;
        // The spinner is hidden before the module is added; showModule may still add nothing if
        // the fragment has no context.
        progressBar.setVisibility(View.GONE);
        showModule();
    }




    private void showModule(){
        // getContext is null once the fragment is detached; the response then stays in signupFeed
        // and no module is added.
        if (getContext()!=null){
            Bundle bundle = new Bundle();
            // The same bundle carries the cancel flag, the page id and the response to the form
            // module.
            bundle.putBoolean("settings_enable_cancel", true);
            bundle.putString("page_id", argPageId);
            bundle.putString("signup_feed", signupFeed);
            moduleFragment = FormDynamicCustomModuleFragment.newInstance(bundle);
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            moduleFragment.setArguments(bundle);
            // Putting the add on the child back stack lets a back press pop the form.
            transaction.addToBackStack(null);
            transaction.add(R.id.content_frame, moduleFragment);
            transaction.commit();
            // Clears LoginFragment.sHasLaunched each time a form module is added.
            LoginFragment.sHasLaunched = false;
        }
    }


    @Override
    public void onError(int requestCode, BaseRequest request, Exception e) {
        showRequestError();
    }

    /**
     * Left empty, so only onError gives the user feedback.
     */
    @Override
    public void onFailure(BaseRequest request, int requestCode, Exception e) {

    }

    private void showRequestError() {
        // progressBar stays null until onCreateView has run, hence the check.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (getContext() != null) {
            Toast.makeText(getContext(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }
}
