/*
 * Runs the email login request, the sign-up form prefetch and the switch to the sign-up page.
 * login shows a progress dialog, sends the typed credentials with device and location values, and
 * parses each reply into a LoginModel stored on the module. An error_code of "0" saves the session
 * codes, finishes the login and tracks success; any other code shows the server message and
 * re-enables the login entry. loadForm stores the raw form reply as the module's auth token, which
 * openSignUp passes to SignUpFragment when present.
 */
package com.welnetix.features.login.setup;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.pttdigital.fitauto.R;
import com.welnetix.features.login.event.LoginState;
import com.welnetix.features.login.modules.LoginModuleVariable;
import com.welnetix.features.login.signup.SignUpFragment;
import com.welnetix.navigation.UserLoggedInEvent;
import com.welnetix.structure.contract.BaseActivity;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.EmptyHelper;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.CustomFormManager;
import com.torbeza.generateUrl.LoginCMSManager;
import com.torbeza.model.login.LoginModel;
import com.velvedex.parser.GsonProvider;
import library.com.core23library.utilities.AppContext;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter {
	/**
	 * Held as a field so the listener callbacks can dismiss the dialog shown by the latest login
	 * call.
	 */
	private ProgressDialog progressDialog;
	private LoginModuleVariable module;
	
	public LoginPresenter(LoginModuleVariable module) {
		super();
		this.module = module;
	}

	public void login() {
		  progressDialog = ProgressDialog.show(
			        module.getContext(),
                    module.getString(R.string.helper_login_progress_bar_title),
                    module.getString(R.string.helper_login_progress_bar_content),
                    true);

			String url = LoginCMSManager.getLoginUrl(module.getContext());
			RequestListener listener = new RequestListener() {

				//normal answering
				@Override
				public void onResponse(int arg2, BaseRequest arg3, String arg0) {
                    progressDialog.dismiss();
                    // The dialog is dismissed before parsing, so it closes even if parsing or a
                    // later step throws.
                    module.setLoginModel(GsonProvider.getInstance().getGsonBuilder().create().fromJson(arg0, LoginModel.class));
					// Success is the string "0" compared with equals, so a null error_code throws
					// here.
					if (module.getLoginModel().getError_code().equals("0")) {

						// saveSession runs first, so the session, invitor and invite codes are
						// stored before finishLogin posts its login events.
						saveSession(arg0);
						finishLogin();

						
						Toast.makeText(module.getContext(), 	
										module.getString(R.string.login_success),
										Toast.LENGTH_SHORT).show();
						hideKeyboard();
						trackLoginSuccess();
					} else {
						Toast.makeText(module.getContext(), module.getLoginModel().getError_msg(), Toast.LENGTH_SHORT)
								.show();
						module.getLoginPresenters().getFormLayout().setLoginEnabled(true);
					}
				}

				private void saveSession(String response) {
					//save profile
					module.setProfileForm( module.getLoginModel().getResults());
					
					//save session
					CMSManager.getInstance().setSessionCode(AppContext.getInstance().getContext(), module.getProfileForm().code);
					// These codes are read from the profile set just above, so setProfileForm must
					// run before them.
					CMSManager.getInstance().setInvitorCode(AppContext.getInstance().getContext(), module.getProfileForm().getInvitor_code());
					CMSManager.getInstance().setInviteCode(AppContext.getInstance().getContext(), module.getProfileForm().getInvite_code());

				}

				//error handling
				@Override
				public void onError(int arg0, BaseRequest arg1, Exception arg2) {
					((BaseActivity)module.getContext()).hideKeyboard();
					EmptyHelper.onToggle(false);
					module.getLoginPresenters().getFormLayout().setLoginEnabled(true);
		            progressDialog.dismiss();
				}

				@Override
				public void onFailure(BaseRequest arg0, int arg1, Exception arg2) {
					module.getLoginPresenters().getFormLayout().setLoginEnabled(true);
					
				}
			};

			NetworkRequests.enqueueRequestWithParams(
                    module.getContext(),
                    listener,
                    url,
                    module.getClass(),
                    buildLoginParams(),
                    0,
                    "none");
		}

	private void finishLogin() {
		// With remember-me set, the parent activity is finished. Otherwise a LoginState with
		// toMain set to true is posted. UserLoggedInEvent is posted in both cases.
		if(module.isRememberMe()) {
			module.getParentActivity().finish();
		} else {
			//open home if new start
			LoginState state = new LoginState();
			state.setToMain(true);
			EventBus.getDefault().post(state);
		}
		
		UserLoggedInEvent loggedInEvent = new UserLoggedInEvent();
		EventBus.getDefault().post(loggedInEvent);
		module.getLoginPresenters().getFormLayout().setLoginEnabled(true);
	}

	/**
	 * Collects the request fields: the API key, the typed email and password, the GCM token, the
	 * stored latitude and longitude, a fixed device_type of "1" and the Android ID. A HashMap
	 * keeps no field order.
	 */
	private Map<String, String> buildLoginParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("key", CMSManager.getInstance().getKeyAPI(module.getContext()));
		params.put("email", module.getLoginEmailValue().getText().toString());
		params.put("password", module.getLoginPasswordValue().getText().toString());
		params.put("token", CMSManager.getInstance().getGCM_TOKEN(module.getContext()));
		params.put("latitude", CMSManager.getInstance().getLatitude(module.getContext()));
		params.put("longitude", CMSManager.getInstance().getLongitude(module.getContext()));
		params.put("device_type", "1");
		params.put("device_id",
				Settings.Secure.getString(AppContext.getInstance().getContext().getContentResolver(), Settings.Secure.ANDROID_ID));
		return params;
	}
	
	private void hideKeyboard() {
		View view = module.getParentActivity().getCurrentFocus();

	    // getCurrentFocus returns null when no view has focus, and then the keyboard is left as it
	    // is.
	    if (view != null) {
	        InputMethodManager imm = (InputMethodManager)module.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	    }
	}

	private void trackLoginSuccess() {
		// tracking for 'login success'
		String action = "success";
		String label = "success";

		AnalyticsTracker.logSelectContent(module.getContext(), "login", action, label);
	}
	public void loadForm() {
	    String Url = CustomFormManager.getFormUrl(module.getContext(), module.getDefaultSettings().applayoutId);

	    RequestListener listener = new RequestListener()  {

	    	@Override
	    	public void onResponse(int arg2, BaseRequest arg3, String arg0) {
	    		
	    		

	    		// The whole response string is stored unparsed. Errors and failures leave the
	    		// previous value in place.
	    		module.setAuthToken(arg0);
	    }

	    @Override
	    public void onError(int arg0, BaseRequest arg1, Exception arg2) {
	    	
	    }

	    @Override
	    public void onFailure(BaseRequest arg0, int arg1, Exception arg2) {
	    }	    
	};

	    NetworkRequests.enqueueRequest(module.getContext(), listener, Url, true, module.getClass(), 0, "none" );
	}

	public void openSignUp() {
		try {
			Fragment fragment = new SignUpFragment();
			Bundle arg = new Bundle();
			// signup_feed is added only after loadForm has stored a reply, so a sign-up opened
			// before that reply arrives gets no feed.
			if ( module.getAuthToken() != null) {
				arg.putString("signup_feed",  module.getAuthToken());
			}
			arg.putString("page_id", module.getLoginSettings().getMyPageConfig().onSignupPageId);
			// settings_enable_cancel mirrors isRememberMe, the same flag that picks Cancel or Skip
			// in LoginLayoutHelper.
			arg.putBoolean("settings_enable_cancel", module.isRememberMe() );
			FragmentTransaction transaction = module.getParentActivity().getSupportFragmentManager().beginTransaction();
			
			fragment.setArguments(arg);
			transaction.replace(android.support.design.R.id.container, fragment );
			// Adding to the back stack lets Back pop the sign-up page and show the login page
			// again.
			transaction.addToBackStack(null);
			transaction.commit();
			
			
    		AnalyticsTracker.logSelectContent(module.getContext(), "login", "click", "create_account");
  
        } catch (Exception e) {
            e.printStackTrace();
        }
	}


}
