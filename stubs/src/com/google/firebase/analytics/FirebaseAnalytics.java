// Stand-in for Firebase Analytics. There is no analytics server here: events and screens are
// written to the log under the tag "FA" when that tag is verbose
// (adb shell setprop log.tag.FA VERBOSE), as Firebase does in its debug mode.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

    public static class Event {
        public static final String SELECT_CONTENT = "select_content";
        public static final String VIEW_ITEM = "view_item";
    }

    public static class Param {
        public static final String CONTENT_TYPE = "content_type";
        public static final String ITEM_CATEGORY = "item_category";
        public static final String ITEM_NAME = "item_name";
        public static final String VALUE = "value";
    }

    private static final String TAG = "FA";
    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * No checks on the event here, while Firebase drops names that are reserved, too long or made
     * of other than letters, digits and underscores.
     */
    public void logEvent(String name, Bundle params) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, "Logging event: name=" + name + ", params=" + params);
        }
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        // as Firebase does, a screen without its activity (a fragment not yet attached) is not set
        if (activity != null && Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, "Setting current screen to name, class: " + screenName + ", "
                    + (screenClassOverride != null ? screenClassOverride : activity.getClass().getCanonicalName()));
        }
    }
}
