/*
 * Sends events to Firebase Analytics through static helpers. Each helper fetches the
 * FirebaseAnalytics instance for the given Context, so callers keep no state. View and selection
 * events pack their values as string parameters into a Bundle before logging. Screen tracking is
 * forwarded with a null screen-class override.
 */
package com.welnetix.utilities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsTracker {

    public static void logViewItem(Context context, String eventName) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);

        Bundle params = new Bundle();
        // The caller's name goes under the standard content-type parameter rather than becoming
        // the event name, so every call logs the same VIEW_ITEM event.
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, eventName);

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params);
    }

    public static void setCurrentScreen(Context context, Activity activity, String className) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.setCurrentScreen(activity, className, null);
    }

    public static void logSelectContent(Context context, String item_category, String value, String item_name) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);

        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, item_category);
        params.putString(FirebaseAnalytics.Param.VALUE, value);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, item_name);

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }

}
