// Stand-in for the locale-changer library that the app calls (under the names com.c.a.c,
// com.locale.support.LocaleManager, com.localization.core.LocaleChanger and
// com.wrapper.context.ContextWrapperHelper): it keeps the chosen language and wraps a base
// context so that its resources resolve in that language.
package com.localization.core;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.List;
import java.util.Locale;

public class LocaleChanger {

    private static Context appContext;
    private static Locale currentLocale;

    /**
     * Called once by the Application; until setLocale is called the language is the device's
     * when it is supported, else the first supported one.
     */
    public static void initialize(Context context, List<Locale> locales) {
        appContext = context.getApplicationContext();
        currentLocale = locales.get(0);
        Locale deviceLocale = Locale.getDefault();
        for (Locale locale : locales) {
            if (locale.getLanguage().equals(deviceLocale.getLanguage())) {
                currentLocale = locale;
                break;
            }
        }
        applyToApplication();
    }

    public static void setLocale(Locale locale) {
        currentLocale = locale;
        applyToApplication();
    }

    /** Gives the base context of an activity in the chosen language. */
    public static Context wrapContext(Context base) {
        if (currentLocale == null) {
            return base;
        }
        Locale.setDefault(currentLocale);
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(currentLocale);
        return base.createConfigurationContext(configuration);
    }

    /** The system resets the locale on a configuration change: this puts the chosen one back. */
    public static void onConfigurationChanged() {
        applyToApplication();
    }

    private static void applyToApplication() {
        if (appContext == null || currentLocale == null) {
            return;
        }
        Locale.setDefault(currentLocale);
        Resources resources = appContext.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(currentLocale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
