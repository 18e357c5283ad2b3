/*
 * Handles logout and keeps the login button label and the profile and login rows in step with
 * whether a session exists; refreshLoginState treats a non-empty session code as signed in.
 */
package com.welnetix.features.setting.c;

import com.pttdigital.fitauto.R;
import com.welnetix.features.setting.modules.SettingsFragmentModulesVariable;
import com.torbeza.CMSManager;

public class LogoutController {
    private SettingsFragmentModulesVariable settings;

    public LogoutController(SettingsFragmentModulesVariable settings) {
        this.settings = settings;
    }

    public void logout() {
        // The row state is refreshed right after logout, so the screen changes without being
        // rebuilt.
        CMSManager.getInstance().Logout(settings.getContext());
        refreshLoginState();
    }

    public void refreshLoginState() {
        if(CMSManager.getInstance().getSessionCode(settings.getContext()).length() > 0) {
            settings.getSettingSave().setText(R.string.log_out);
            settings.getSettingsController().getLayout().showLoggedIn();
        }else{
            settings.getSettingSave().setText(R.string.log_in);
            settings.getSettingsController().getLayout().showLoggedOut();
        }
    }
}
