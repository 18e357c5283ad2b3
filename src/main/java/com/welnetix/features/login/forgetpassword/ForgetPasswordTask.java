/*
 * Requests a password-reset email for the address typed into an EditText and reports the outcome
 * with toasts. sendRequest shows a blocking progress dialog, builds a GET URL from the field's
 * current text, and submits a network-only request through TaskRunner. The anonymous listener
 * parses the JSON reply and dismisses the dialog on each path it handles, hiding the keyboard only
 * on success.
 */
package com.welnetix.features.login.forgetpassword;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.e.network.task.TaskRunner;
import com.e.network.request.BaseRequest;
import com.e.network.request.HttpGetRequest;
import com.e.network.request.RequestListener;
import com.torbeza.generateUrl.LoginCMSManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordTask {
	Activity activity;
	EditText emailField;
	ProgressDialog progressDialog;


	public ForgetPasswordTask(Activity activity, EditText emailField, ProgressDialog progressDialog) {
		this.activity = activity;
		this.emailField = emailField;
		this.progressDialog = progressDialog;
	}

	public void sendRequest(){
		// The dialog passed to the constructor is replaced by this one, so every callback below
		// dismisses the dialog created here.
		this.progressDialog = ProgressDialog.show(this.activity, "Forget Password", "Loading . . .", true);
		String url = LoginCMSManager.getForgetPasswordUrl(this.activity, this.emailField.getText().toString());

		RequestListener listener = new RequestListener() {
			@Override
			public void onResponse(int arg2, BaseRequest arg3, String arg0) {
				try {
					JSONObject obj = new JSONObject(arg0);
					// An error_code of 3200, and any error_msg other than "ok." (compared ignoring
					// case), both show the server's message. Only "ok." shows the fixed success
					// text and hides the keyboard. A missing error_code or error_msg key throws
					// JSONException, which only dismisses the dialog.
					if (obj.getInt("error_code") == 3200) {
						Toast.makeText(activity, obj.getString("error_msg"), Toast.LENGTH_SHORT).show();
						progressDialog.dismiss();
					} else {
						if (obj.getString("error_msg").equalsIgnoreCase("ok.")) {
							Toast.makeText(activity, "Request has been sent. Please check your email.", Toast.LENGTH_SHORT).show();
							progressDialog.dismiss();
							InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(emailField.getWindowToken(), 0);
					    } else {
							progressDialog.dismiss();
					    	Toast.makeText(activity, obj.getString("error_msg"), Toast.LENGTH_SHORT).show();
							
					    }
					  }
					} catch (JSONException e) {
						e.printStackTrace();
						progressDialog.dismiss();
					}
	        }

			@Override
			public void onError(int arg0, BaseRequest arg1, Exception arg2) {
				progressDialog.dismiss();
			}

			@Override
			public void onFailure(BaseRequest arg0, int arg1, Exception arg2) {
				progressDialog.dismiss();
			}
					
			};

		BaseRequest request = new HttpGetRequest(url, listener);
		request.setCachePolicy(BaseRequest.CachePolicy.NETWORK_ONLY);
		request.setEncoding("none");
		request.setPriority(0);
		// The request is submitted under the activity's class with priority 0, and its result
		// arrives through the listener above.
		TaskRunner.getInstance(activity).submit(activity.getClass(), request);
	}
	

}
