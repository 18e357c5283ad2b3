/*
 * Fills the settings container with rows according to the page's form config, then runs the full
 * layout and the language visibility check. The notification row always comes first.
 * Change-password, edit-profile and language rows follow in form order, matched by localized
 * display name or by type. The login control is added last.
 */
package com.welnetix.features.setting.c;

import android.view.View;

import com.welnetix.features.setting.modules.SettingsFragmentModulesVariable;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.model.formcustom.FormItemObject;
import com.velvedex.forms.MenuLabels;

public class SettingsViewBuilder {
    private SettingsFragmentModulesVariable settings;

    public SettingsViewBuilder(SettingsFragmentModulesVariable settings) {
        this.settings = settings;
    }

    public void buildLayout() {
        // Clears the container so that repeated builds do not add views twice.
        settings.getSettingControl().removeAllViews();

        settings.getLanguageControl().setVisibility(View.VISIBLE);
        settings.getLoginControl().setVisibility(View.VISIBLE);

        settings.getSettingControl().addView(settings.getLanguageControl());

        // This clears the container again, so the language row added above remains only when the
        // form lists a language_button item.
        addRowsFromForm();

        // Added after the form rows, so the login button is always at the bottom, even when
        // reading the form fails part way.
        settings.getSettingControl().addView(settings.getLoginControl());

        // Layout runs after the rows are added, since it changes their params and listeners.
        settings.getSettingsController().getLayout().layoutAll();
        settings.getSettingsController().getLanguageController().updateLanguageVisibility();
    }

    private void addRowsFromForm() {
        try {
            settings.getSettingControl().removeAllViews();
            settings.getSettingControl().addView(settings.getNotificationControl());
            // Rows follow form order; an item that matches no label or type adds nothing, and any
            // exception keeps the rows added so far.
            for (FormItemObject v : settings.getPageConfig().getMyPageConfig().formSectionList.get(0).formItems){
                if(MenuLabels.changePasswordLabels.contains(LanguageHelper.getLocalizedModelText(v.param_display_name))) {
                    settings.getSettingControl().addView(settings.getChangePassControl());
                }else if(MenuLabels.editLabels.contains(LanguageHelper.getLocalizedModelText(v.param_display_name))) {
                    settings.getSettingControl().addView(settings.getEditProfileControl());
                }else if("language_button".equals(v.type)) {
                    settings.getSettingControl().addView(settings.getLanguageControl());
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
