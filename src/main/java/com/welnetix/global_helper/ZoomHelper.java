/*
 * Builds a NameValuePair from the model's localized text and the given key, then posts it
 * synchronously on the default EventBus; whatever follows depends entirely on the subscribers
 * registered for NameValuePair.
 */
package com.welnetix.global_helper;

import com.welnetix.navigation.NameValuePair;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.model.utilities.LanguageModel;

import de.greenrobot.event.EventBus;

public class ZoomHelper {


    /**
     * Posts the localized title paired with the image url on the default bus; BaseActivity opens
     * the image preview for it.
     */
    public static void showZoom(LanguageModel languageModel, String key) {
        NameValuePair nvp = new NameValuePair(LanguageHelper.getLocalizedModelText(languageModel), key);
        EventBus.getDefault().post(nvp);
    }
}
