/*
 * Gson fills the two fields from the reply's error_code and error_msg keys. Two methods show the
 * message: handleError toasts it, logging out first when the code calls for it. showError opens a
 * dialog whose OK button only dismisses it.
 */
package com.welnetix.utilities.response;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import com.google.gson.annotations.SerializedName;
import com.pttdigital.fitauto.R;
import com.torbeza.CMSManager;

/**
 * The error envelope every reply carries: "0" is success; "2013" means the session is no longer
 * valid.
 */
public class ErrorResponse {
    /**
     * Starts as an empty string, so a reply without the key still gives handleError a non-null
     * value to compare.
     */
    @SerializedName("error_code")
    private String errorCode = "";

    @SerializedName("error_msg")
    private String errorMsg = "";

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * Logs the user out when the session is invalid ("2013"), and toasts the server message.
     */
    public void handleError(Context context) {
        if (errorCode.equals("2013")) {
            // Logout runs before the toast, so the toast appears after the session is cleared.
            CMSManager.getInstance().Logout(context);
        }
        // The toast shows for every code, including the session code, and is blank when no message
        // was sent.
        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the server message in an error dialog.
     */
    public void showError(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_error_title)
                .setMessage(errorMsg)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
