package com.welnetix.global_helper;

import com.welnetix.navigation.NameValuePair;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.model.utilities.LanguageModel;

import de.greenrobot.event.EventBus;

public class EventPoster {


    /**
     * Posts the localized text paired with the key on the default bus.
     */
    public static void postLanguageEvent(LanguageModel languageModel, String key) {
        NameValuePair nvp = new NameValuePair(LanguageHelper.getLocalizedModelText(languageModel), key);
        EventBus.getDefault().post(nvp);
    }
}
