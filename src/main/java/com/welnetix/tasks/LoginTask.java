/*
 * Holds what a login step needs — context, module variables, progress dialog, auth token and a
 * navigation listener — plus a cancelled flag that callers set.
 */
package com.welnetix.tasks;

import android.app.ProgressDialog;
import android.content.Context;

import com.welnetix.features.login.modules.LoginModuleVariable;
import com.velvedex.navigation.ComponentConfig;

public class LoginTask {

    private String authToken;
    ProgressDialog progressDialog;
    LoginModuleVariable moduleVariable;
    Context context;
    private ComponentConfig listener;
    private boolean cancelled;

    public LoginTask(Context context, LoginModuleVariable moduleVariable, ProgressDialog progressDialog, String authToken,
        ComponentConfig listener) {
        this.moduleVariable = moduleVariable;
        this.progressDialog = progressDialog;
        this.context = context;
        this.authToken = authToken;
        this.listener = listener;
    }

    /**
     * Only stores the flag; nothing in this class reads it.
     */
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
