/*
 * Shows a web sign-up page in a WebView and turns its final navigation into an app login. The
 * WebViewClient watches for a URL carrying "#oauth=" and stores the code in authCode, then
 * requestLogin sends that code to the login endpoint. The server's "go_to" value picks the next
 * step: either saveProfile stores the session codes and navigateAfterLogin signals the login, or
 * the raw data goes on to FilledFormFragment. enableCancel, read from the arguments in onCreate,
 * decides whether leaving ends the whole host activity or only pops this fragment.
 */
package com.welnetix.features.login_fitauto.register;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.binding.WebFrameBindingBase;
import com.welnetix.features.login.event.LoginState;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.global_helper.WebViewHelper;
import com.welnetix.navigation.LoginChangedEvent;
import com.welnetix.utilities.EmptyHelper;
import com.torbeza.CMSManager;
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

public class RegisterWebFragment extends BaseFragment {


    /**
     * Inflated only on the first onCreateView, so a recreated view reuses the same WebView, but
     * setupViews still runs again and reloads the start URL.
     */
    WebFrameBindingBase binding;
    /**
     * Written by shouldOverrideUrlLoading just before requestLogin runs, and sent by it as
     * "code_authentication".
     */
    private String authCode;
    /**
     * When true, the done button and a finished login both call finish() on the host activity.
     * When false, they pop the back stack or post LoginState instead.
     */
    private boolean enableCancel = false;


    /**
     * The flag is stored under "settings_enable_cancel", which both onCreate and requestLogin read
     * back, so the fragment needs these arguments.
     */
    public static RegisterWebFragment newInstance(boolean isEnableCancel) {

        Bundle args = new Bundle();
        args.putBoolean("settings_enable_cancel", isEnableCancel);
        RegisterWebFragment fragment = new RegisterWebFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableCancel = getArguments().getBoolean("settings_enable_cancel");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater,
                    R.layout.fragment_webview_register, container, false);
        }
        setupViews();
        return binding.getRoot();
    }

    private void setupViews() {
        WebViewHelper.setupWebView(binding.webview, getContext());
        // Only an exact "TH" device language gives "th". Any other value, such as "EN" or "th",
        // falls back to "en".
        String language = "th";
        if (!CMSManager.getInstance().getLanguageDevice().equals("TH")){
            language = "en";
        }
        // With "en", the result is the registration base URL + "en/oauth?app=1&redirect=" + the
        // redirect URL, so the page knows where to send the browser when it finishes.
        String url = AppContext.getInstance().getContext().getString(R.string.url_register_ptt) + language + "/oauth?app=1&redirect=" + AppContext.getInstance().getContext().getString(R.string.url_redirect);
        binding.webview.loadUrl(url);
        binding.webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // This check runs before the redirect check, so a redirect URL that carries an
                // oauth fragment leads to a login rather than just closing the page.
                if (url.contains("#oauth=")){
                    Uri uri = Uri.parse(url.replaceAll("#", "?"));
                    authCode = uri.getQueryParameter("oauth");
                    // A missing or empty code sends no request, but the navigation is still
                    // consumed because true is returned.
                    if (!TextUtils.isEmpty(authCode)){
                        requestLogin();
                    }
                    return true;
                }
                // Any other navigation to the redirect URL closes this screen without logging in.
                if (url.contains(AppContext.getInstance().getContext().getString(R.string.url_redirect))) {
                    getActivity().getSupportFragmentManager().popBackStack();
                    return true;
                }
                // Returning false lets the WebView load every other URL itself.
                return false;
            }
        });

        binding.done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (enableCancel) {
                    getParentActivity().finish();
                } else {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            }
        });

        binding.iconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These buttons only act on the WebView's own history and the current page; they
                // never leave the fragment.
                binding.webview.goBack();
            }
        });

        binding.iconRedo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.webview.reload();
            }
        });

    }

    /**
     * Posts the stored authCode to the login endpoint. The callback acts only when error_code is
     * 0; other codes and failures change nothing, and onError only calls
     * EmptyHelper.onToggle(false).
     */
    public void requestLogin() {
        RequestListener submitCallback = new RequestListener() {
            @Override
            public void onResponse(int requestId, BaseRequest request, String data) {

                try {
                    JSONObject json = new JSONObject(data);
                    // handle error
                    if (json.getInt("error_code") == 0) {
                        JSONObject jsonObject = json.getJSONObject("results");
                        // A "go_to" that contains "login" means the account can sign in right
                        // away. Any other value sends the raw "data" JSON string, with the same
                        // cancel flag, to FilledFormFragment.
                        if (jsonObject.getString("go_to").contains("login")) {
                            FormProfileObject profileObject = GsonProvider.getInstance().getGsonBuilder().create().fromJson(jsonObject.getString("data"), FormProfileObject.class);
                            saveProfile(jsonObject.getString("data"), profileObject );
                        } else {
                            FilledFormFragment fragment = FilledFormFragment.newInstance(jsonObject.getString("data"), getArguments().getBoolean("settings_enable_cancel"));

                            replaceFragment(fragment);
                        }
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

        String urlList = ListManager.getLoginBluecard(AppContext.getInstance().getContext());
        Map<String, String> params = new HashMap<>();
        params.put("key", CMSManager.getInstance().getKeyAPI(AppContext.getInstance().getContext()));
        params.put("key_account", AppContext.getInstance().getContext().getResources().getString(R.string.key_account));
        params.put("code_authentication", authCode);
        // The push token goes along with the code, the API key and the account key, all read
        // through the application context.
        params.put("token", CMSManager.getInstance().getGCM_TOKEN(AppContext.getInstance().getContext()));
        NetworkRequests.enqueueRequestWithParams(AppContext.getInstance().getContext(), submitCallback, urlList, getClass(), params, 0, "none");

    }


    /**
     * Stores the session, invitor and invite codes from the parsed profile, then navigates. The
     * raw data string is accepted but not used here.
     */
    private void saveProfile(String data,  FormProfileObject profileObject) {
        CMSManager.getInstance().setSessionCode(AppContext.getInstance().getContext(), profileObject.code);
        CMSManager.getInstance().setInvitorCode(AppContext.getInstance().getContext(), profileObject.getInvitor_code());
        CMSManager.getInstance().setInviteCode(AppContext.getInstance().getContext(), profileObject.getInvite_code());
        navigateAfterLogin();
    }

    private void navigateAfterLogin() {
        if (enableCancel) {
            getParentActivity().finish();
        } else {
            LoginState loginState = new LoginState();
            loginState.setToMain(true);
            EventBus.getDefault().post(loginState);
        }
        // Posted in both branches, so listeners learn of the login even when the activity is
        // finishing.
        EventBus.getDefault().post(new LoginChangedEvent());
    }




}
