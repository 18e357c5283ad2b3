/*
 * Event object delivered through EventBus to LoginActivity to drive login navigation; all flags
 * start false, and LoginStateHandler reads signUp, toLogin, toSettings and toMain.
 */
package com.welnetix.features.login.event;

public class LoginState {
    /**
     * Only toMain and toLogin have setters; the other flags are set through their public fields.
     */
    public boolean toMain = false;
    public boolean signUp = false;
    public boolean toLogin = false;
    public boolean toSettings = false;
    public boolean toSignIn = false;
    public boolean toRegister = false;

    public boolean isToMain() {
        return toMain;
    }

    public void setToMain(boolean to_main) {
        this.toMain = to_main;
    }

    public boolean isToLogin() {
        return toLogin;
    }

    public void setToLogin(boolean to_login) {
        this.toLogin = to_login;
    }

    public boolean isToSettings() {
        return toSettings;
    }

    public boolean isSignUp() {
        return signUp;
    }

    public boolean isToSignIn() {
        return toSignIn;
    }

    public boolean isToRegister() {
        return toRegister;
    }
}
