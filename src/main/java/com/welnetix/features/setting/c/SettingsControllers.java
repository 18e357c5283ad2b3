/*
 * Creates the settings screen's helper controllers and hands them out, passing the same
 * SettingsFragmentModulesVariable to each one, so they all read and change one shared set of views
 * and state.
 */
package com.welnetix.features.setting.c;

import android.content.Context;

import com.welnetix.features.setting.modules.SettingsFragmentModulesVariable;

public class SettingsControllers {

    private LanguageController languageController;
    private SettingsRowLayout layout;
    private LogoutController logoutController;
    private SettingsViewBuilder viewBuilder;

    public SettingsControllers(SettingsFragmentModulesVariable variable, Context context) {
        this.keepContext(context);
        this.keepVariable(variable);

        // Every controller gets the same variable object, so a change one controller makes is seen
        // by the others.
        this.languageController = new LanguageController(variable);
        this.layout = new SettingsRowLayout(variable);
        this.logoutController = new LogoutController(variable);
        this.viewBuilder = new SettingsViewBuilder(variable);
    }

    public LanguageController getLanguageController() {
        return languageController;
    }

    public SettingsRowLayout getLayout() {
        return layout;
    }

    public LogoutController getLogoutController() {
        return logoutController;
    }

    public SettingsViewBuilder getViewBuilder() {
        return viewBuilder;
    }

    public Context keepContext(Context context) {
        return context;
    }

    public SettingsFragmentModulesVariable keepVariable(SettingsFragmentModulesVariable variable) {
        return variable;
    }
}
