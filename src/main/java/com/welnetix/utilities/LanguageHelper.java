/*
 * Picks the text for the device language out of multi-language maps and falls back to a default
 * when no key equals the device language.
 */
package com.welnetix.utilities;

import android.content.Context;

import com.torbeza.CMSManager;
import com.torbeza.model.language.LanguageConfigModel;
import com.torbeza.model.utilities.LanguageModel;
import com.velvedex.AppConfigStore;
import com.velvedex.parser.GsonProvider;

import java.util.Map;

public class LanguageHelper {
    /**
     * Scans each map entry for a key exactly equal to the device language reported by CMSManager.
     * A null model gives null, and a model with no matching key gives its default_language.
     */
    public static String getLocalizedModelText(LanguageModel model) {
        if (model != null) {
            for (Map.Entry<String, String> entry : model.getMultipleLanguage().entrySet()) {
                if (CMSManager.getInstance().getLanguageDevice().equals(entry.getKey())) {
                    return entry.getValue();
                }
            }

            return model.default_language;
        }

        return null;
    }

    /**
     * Parses the stored language config JSON with the shared Gson builder on every call, then
     * applies the same lookup and falls back to the config's default language.
     */
    public static String getLocalizedConfigText(Context context) {
        LanguageConfigModel languageConfigModel = GsonProvider
                .getInstance()
                .getGsonBuilder()
                .create()
                .fromJson(AppConfigStore.getInstance().getLanguageConfig(context), LanguageConfigModel.class);

            for (Map.Entry<String, String> entry : languageConfigModel.getList().getMultipleLanguage().entrySet()) {
                if (CMSManager.getInstance().getLanguageDevice().equals(entry.getKey())) {
                    return entry.getValue();
                }
            }

            return languageConfigModel.getLanguageDefault();

    }
}
