/*
 * Shows terms and conditions fetched from the server as HTML in a WebView. The submit button is
 * enabled only while the accept control is checked, and a tap sends the registration parameters
 * the caller passed to setParams. A successful reply stores the session codes and signals the
 * login in the same way as the web sign-up flow, while a server error shows its message in a
 * dialog. setParams must be called before the user submits, because with the default empty map a
 * tap does nothing.
 */
package com.welnetix.features.login_fitauto.register;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.base.dialog.DialogErrorMsgFitAuto;
import com.welnetix.binding.WebFormBindingBase;
import com.welnetix.features.login.event.LoginState;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.global_helper.WebViewHelper;
import com.welnetix.navigation.LoginChangedEvent;
import com.welnetix.utilities.EmptyHelper;
import com.welnetix.utilities.YoutubeEmbedHelper;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.DetailManager;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.login.FormProfileObject;
import com.velvedex.parser.GsonProvider;
import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import de.greenrobot.event.EventBus;
import library.com.core23library.utilities.AppContext;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TermsConditionFragment extends BaseFragment {


    WebFormBindingBase binding;
    /**
     * Starts empty and is replaced as a whole by setParams, not merged.
     */
    HashMap<String, String> params = new HashMap<>();
    /**
     * Read from "is_cancel" in onCreate. When true, a successful registration finishes the host
     * activity instead of posting LoginState.
     */
    boolean cancelable = false;
    String url;
    /**
     * A shared static code that onActivityResult compares against, so any screen started for a
     * result with code 1 and returning RESULT_OK pops this fragment.
     */
    public static int requestCode = 1;

    public static TermsConditionFragment newInstance(boolean cancelable) {

        Bundle args = new Bundle();
        args.putBoolean("is_cancel", cancelable);
        TermsConditionFragment fragment = new TermsConditionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cancelable = getArguments().getBoolean("is_cancel");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater,
                    R.layout.fragment_terms_and_condition, container, false);
        }
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold. A cancelled result, or a result for any other request code,
        // leaves the fragment in place.
        if (resultCode == Activity.RESULT_OK && requestCode == TermsConditionFragment.requestCode) {
                getActivity().getSupportFragmentManager().popBackStack();
        }

    }



    private void setupViews() {
        WebViewHelper.setupWebView(binding.webview, getContext());
        // The transparent background lets the layout behind the WebView show through the loaded
        // HTML.
        binding.webview.setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        // The terms are fetched again on every setupViews call, because a recreated view runs
        // setupViews again.
        loadTermsPage();

        binding.receiveRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The button state follows the checkbox, so unchecking it after checking disables
                // submit again.
                binding.buttonSubmit.setEnabled(b);
            }
        });

        binding.buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty map the tap is ignored, so nothing is sent until setParams
                // supplies values.
                if (params.size()>0)
                submitForm(params);
            }
        });
    }



    public void loadTermsPage() {

        String appLayoutId = AppContext.getInstance().getContext().getResources().getString(R.string.terms_condition_applayout_id);
        // The layout id comes from a string resource and the format is "html". The request runs
        // through the parent activity, and HtmlCallback handles the reply.
        url = DetailManager.getWapAbout(AppContext.getInstance().getContext(), appLayoutId,"html");

         NetworkRequests.enqueueRequest(getParentActivity(),new HtmlCallback(),url, false, getClass(),0,"none");
    }

    /**
     * Posts the given parameters unchanged to the registration endpoint. The endpoint's error_code
     * decides between saving the profile and showing an error dialog.
     */
    public void submitForm(Map<String, String> params) {
        RequestListener submitCallback = new RequestListener() {
            @Override
            public void onResponse(int requestId, BaseRequest request, String data) {

                try {
                    JSONObject json = new JSONObject(data);
                    // handle error
                    if (json.getInt("error_code") == 0) {
                        JSONObject jsonObject = json.getJSONObject("results");
                        FormProfileObject profileObject = GsonProvider.getInstance().getGsonBuilder().create().fromJson(jsonObject.getString("data"), FormProfileObject.class);
                        saveProfile(jsonObject.getString("data"), profileObject );
                    } else {
                        // The dialog shows the server's "error_msg" between a fixed title and
                        // button text from resources.
                        showErrorDialog(AppContext.getInstance().getContext().getResources().getString(R.string.dialog_error_title), json.getString("error_msg"),
                                AppContext.getInstance().getContext().getResources().getString(R.string.dialog_error_buttom_submit));
                    }
                } catch (JSONException e) {
                    // TODO: handle exception
                }
            }

            @Override
            public void onFailure(BaseRequest request, int code, Exception e) {

            }

            @Override
            public void onError(int requestId, BaseRequest request, Exception error) {
                EmptyHelper.onToggle(false);
            }
        };


        String urlList = ListManager.getLoginRegisterBluecard(AppContext.getInstance().getContext());
        NetworkRequests.enqueueRequestWithParams(AppContext.getInstance().getContext(), submitCallback, urlList, getClass(), params, 0, "none");

    }

    private void showErrorDialog(String title, String description, String submitBtn) {
        DialogErrorMsgFitAuto dialog = DialogErrorMsgFitAuto.newInstance(title, description, submitBtn);
        // The dialog is tagged with the fragment's screenName and shown through
        // getFragmentManager().
        dialog.show(getFragmentManager(), screenName);
    }


    private void saveProfile(String data,  FormProfileObject profileObject) {
        CMSManager.getInstance().setSessionCode(AppContext.getInstance().getContext(), profileObject.code);
        CMSManager.getInstance().setInvitorCode(AppContext.getInstance().getContext(), profileObject.getInvitor_code());
        CMSManager.getInstance().setInviteCode(AppContext.getInstance().getContext(), profileObject.getInvite_code());
        navigateAfterLogin();
    }

    /**
     * Works like the sign-up page's version, but is keyed on cancelable. LoginChangedEvent is
     * posted in both branches.
     */
    private void navigateAfterLogin() {
        if (cancelable) {
            getParentActivity().finish();
        } else {
            LoginState loginState = new LoginState();
            loginState.setToMain(true);
            EventBus.getDefault().post(loginState);
        }
        EventBus.getDefault().post(new LoginChangedEvent());
    }





    protected class HtmlCallback implements RequestListener {

        @Override
        public void onResponse(int requestId, BaseRequest request, String data) {

            try {
                JSONObject json = new JSONObject(data);
                // handle error
                if (json.getInt("error_code") == 0) {
                    JSONObject jsonObj = json.getJSONObject("results");
                    binding.webview.loadDataWithBaseURL("file:///android_asset/html/", YoutubeEmbedHelper.replaceIframesWithYoutube(jsonObj.getString("html")) + WebViewHelper.buildStyleSheet(""),
                            "text/html",
                            "UTF-8", null);
                }
            } catch (JSONException e) {
                // TODO: handle exception
            }

        }
        /**
         * On failure or error the WebView keeps whatever it was already showing.
         */
        @Override
        public void onFailure(BaseRequest request, int code, Exception e) {

        }

        @Override
        public void onError(int requestId, BaseRequest request, Exception error) {

        }
    }
}
