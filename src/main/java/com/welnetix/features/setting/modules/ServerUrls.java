/*
 * Lazily builds one shared holder whose analytics prefix is read once from the application
 * context's analytics_screen_prefix string.
 */
package com.welnetix.features.setting.modules;

import com.pttdigital.fitauto.R;

import library.com.core23library.utilities.AppContext;

/**
 * Shared values for the settings screens; analyticsPrefix goes in front of the screen names they
 * report, and comes from the analytics_screen_prefix string.
 */
public class ServerUrls {

    private static ServerUrls instance;

    public String analyticsPrefix;

    private ServerUrls() {
        analyticsPrefix = AppContext.getInstance().getContext().getString(R.string.analytics_screen_prefix);
    }

    public static ServerUrls getInstance() {
        // Created on the first call, so AppContext must already hold a context before anything
        // asks for the prefix.
        if (instance == null) {
            instance = new ServerUrls();
        }
        return instance;
    }
}
