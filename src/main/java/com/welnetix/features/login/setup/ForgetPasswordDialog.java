/*
 * Shows an alert dialog with a single email field that starts a password-reset request. The OK
 * button hands the field, the parent activity and the module's progress dialog to
 * ForgetPasswordTask, which reads the field's text only when sendRequest runs. Cancel just
 * dismisses the dialog.
 */
package com.welnetix.features.login.setup;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.pttdigital.fitauto.R;
import com.welnetix.features.login.forgetpassword.ForgetPasswordTask;
import com.welnetix.features.login.modules.LoginModuleVariable;
import com.welnetix.utilities.AnalyticsTracker;

public class ForgetPasswordDialog {
	private LoginModuleVariable module;
	
	public ForgetPasswordDialog(LoginModuleVariable module) {
		super();
		this.module = module;
	}

	public void showForgetPasswordDialog() {
        

		AlertDialog.Builder alert = new AlertDialog.Builder(this.module.getContext());

		alert.setTitle(this.module.getContext().getString(R.string.helper_login_forget_password_title_dialog));
		alert.setMessage(this.module.getContext().getString(R.string.helper_login_forget_password_sub_title_dialog));

		// Declared final so the OK listener can read it; a new field is created each time the
		// dialog is shown.
		final EditText emailField = new EditText(this.module.getContext());
		alert.setView(emailField);

		alert.setPositiveButton(this.module.getContext().getString(R.string.ok_popup_dialog), new DialogInterface.OnClickListener() {
			  public void onClick(DialogInterface dialog, int whichButton) {
				  // send request to reset password
				  ForgetPasswordTask fpTask = new ForgetPasswordTask(module.getParentActivity(), emailField, module.getProgressDialog());
				  fpTask.sendRequest();
			  }
			});

		alert.setNegativeButton(this.module.getContext().getString(R.string.cancel_popup_dialog), new DialogInterface.OnClickListener() {
			  public void onClick(DialogInterface dialog, int whichButton) {
				  dialog.dismiss();
			  }
			});

			alert.create().show();
		
			// Logged each time the dialog is shown, not when a reset request is sent.
			AnalyticsTracker.logSelectContent(module.getContext(), "login", "click", "forgotpass");
  
		}
}
