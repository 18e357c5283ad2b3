/*
 * Runs the language setting on the settings screen, reading and writing state on the shared
 * SettingsFragmentModulesVariable. loadLanguages must run first: it parses the stored language
 * config and fills the item list with display labels. onLanguageClick opens a single-choice dialog
 * over those labels. Each choice maps a label back to its language key in languageCode. The select
 * button applies that key as the device language and refreshes the row titles that come from the
 * form config.
 */
package com.welnetix.features.setting.c;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.pttdigital.fitauto.R;
import com.welnetix.features.setting.modules.SettingsFragmentModulesVariable;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.CMSManager;
import com.torbeza.model.formcustom.FormItemObject;
import com.torbeza.model.language.LanguageConfigModel;
import com.velvedex.AppConfigStore;
import com.velvedex.forms.MenuLabels;
import com.velvedex.parser.GsonProvider;
import library.com.core23library.utilities.AppContext;

import java.util.Map;

public class LanguageController {
    private SettingsFragmentModulesVariable settings;
    /**
     * Key of the language chosen last, set in onLanguageClick and selectLanguage and applied in
     * confirmLanguage.
     */
    private String languageCode;

    public LanguageController(SettingsFragmentModulesVariable settings) {
        this.settings = settings;
    }

    public void loadLanguages() {
        //Load all language and add to item
        settings.setLanguageConfig(
                GsonProvider.getInstance().getGsonBuilder().create().fromJson(
                        AppConfigStore.getInstance().getLanguageConfig(AppContext.getInstance().getContext()), LanguageConfigModel.class
                )
        );

        // Clearing first keeps the list from filling with duplicate labels when the config is
        // loaded again.
        settings.getItems().clear();
        for(Map.Entry<String,String> entry : settings.getLanguageConfig().getList().getMultipleLanguage().entrySet()){
            settings.getItems().add(entry.getValue());
        }
    }

    public void onLanguageClick() {

        // Preselects the current device language, so pressing select without a new choice keeps
        // the current language.
        if(CMSManager.getInstance().getLanguageDevice().length() > 0){
            // find the label of the current device language
            for(Map.Entry<String,String> entry : settings.getLanguageConfig().getList().getMultipleLanguage().entrySet()) {
                if (CMSManager.getInstance().getLanguageDevice().equals(entry.getKey()) ) {
                    settings.setPageName(entry.getValue());
                    languageCode = (entry.getKey());
                }
            }
        }
        // The dialog labels follow the item list order, which loadLanguages took from the config
        // map's iteration order.
        CharSequence[] cs = settings.getItems().toArray(new CharSequence[settings.getItems().size()]);
        showLanguageDialog(cs);

        AnalyticsTracker.logSelectContent(AppContext.getInstance().getContext(),"setting", "click", "change_lang");
    }

    private void showLanguageDialog(CharSequence[] cs) {
        new AlertDialog.Builder(settings.getContext())
                .setTitle(R.string.change_language_title)
                .setSingleChoiceItems(cs, indexOfLanguage(LanguageHelper.getLocalizedConfigText(settings.getContext())), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectLanguage(which);
                    }
                })
                .setPositiveButton(R.string.change_language_select, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        confirmLanguage(dialog);
                    }
                })
                .show();
    }

    /**
     * Returns the position of the matching label. With no match it returns the list size; for
     * items ["A","B"], "B" gives 1 and "C" gives 2.
     */
    private int indexOfLanguage(String language) {
        int index = 0;
        for (String setting : settings.getItems()) {
            if (language.equals(setting))
                return index;
            index++;
        }
        return index;
    }

    /**
     * Maps the tapped label back to its key; if two keys share one label, the last one in the map
     * iteration wins.
     */
    private void selectLanguage(int index) {
        for(Map.Entry<String,String> entry : settings.getLanguageConfig().getList().getMultipleLanguage().entrySet()){
            if(settings.getItems().get(index).equals(entry.getValue())) {
                settings.setPageName(entry.getValue());
                languageCode = (entry.getKey());
            }
        }

        AnalyticsTracker.logSelectContent(AppContext.getInstance().getContext(),"_setting_change_lang", "click", settings.getPageName());

    }

    /**
     * Runs only on the select button, so a tap in the list records a choice without applying it.
     */
    private void confirmLanguage(DialogInterface dialog) {
        CMSManager.getInstance().setLanguageDevice(languageCode);
        settings.getLanguageTitle().setText(settings.getPageName());
        try {
            // Same lookup as SettingsRowLayout.layoutButtons, repeated here so the change-password
            // and edit titles match the new language.
            for (FormItemObject v : settings.getPageConfig().getMyPageConfig().formSectionList.get(0).formItems){

                if(MenuLabels.changePasswordLabels.contains(LanguageHelper.getLocalizedModelText(v.param_display_name))) {
                    settings.getChangePassTitle().setText(LanguageHelper.getLocalizedModelText(v.param_display_name));
                }else if(MenuLabels.editLabels.contains(LanguageHelper.getLocalizedModelText(v.param_display_name))) {
                    settings.getEditTitle().setText(LanguageHelper.getLocalizedModelText(v.param_display_name));
                }
            }
        }catch (Exception e){
           // A missing or empty form section ends the title refresh early, but the dialog is still
           // dismissed.
           e.printStackTrace();
        }

        dialog.dismiss();
    }

    public void updateLanguageVisibility() {
        // The language row is shown only when there is more than one language to choose from.
        if(settings.getItems().size() > 1) {
            settings.getLanguageControl().setVisibility(View.VISIBLE);
        }else{
            settings.getLanguageControl().setVisibility(View.GONE);
        }
    }
}
