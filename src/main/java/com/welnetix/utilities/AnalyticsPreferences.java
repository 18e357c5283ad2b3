/*
 * Stores and reads back the last analytics screen name, impression id and timestamp through the
 * SharePreferences wrapper, under three fixed keys. The lazily created singleton holds no data
 * itself. Each getter and setter fetches the SharePreferences instance for the given Context, so a
 * setter followed by the matching getter round-trips the value under the same key.
 */
package com.welnetix.utilities;

import android.content.Context;

import com.torbeza.utilities.SharePreferences;

public class AnalyticsPreferences {

    private static AnalyticsPreferences instance = null;

    /**
     * These key strings are the persisted identifiers, so renaming one leaves values stored under
     * the old name unreachable through these getters.
     */
    private final String viewKey = "analytics_view";

    private final String impressionKey = "analytics_impression";
    private final String timestampKey = "analytics_timestamp";

    private AnalyticsPreferences() {

    }

    /**
     * Builds the instance on the first call and returns that same object afterwards.
     */
    public static AnalyticsPreferences getInstance() {
        if (instance == null) {
            instance = new AnalyticsPreferences();
        }

        return instance;
    }


    public void setAnalyticsView(Context context, String screenName) {
        SharePreferences sp = SharePreferences.getInstance(context);
        sp.putString(viewKey, screenName);
    }

    public String getAnalyticsView(Context context) {
        SharePreferences sp = SharePreferences.getInstance(context);
        return sp.getString(viewKey);
    }

    public void setImpression(Context context, String impressionId) {
        SharePreferences sp = SharePreferences.getInstance(context);
        sp.putString(impressionKey, impressionId);
    }

    public String getImpression(Context context) {
        SharePreferences sp = SharePreferences.getInstance(context);
        return sp.getString(impressionKey);
    }

    public void setTimestamp(Context context, long timestamp) {
        SharePreferences sp = SharePreferences.getInstance(context);
        sp.putLong(timestampKey, timestamp);
    }

    public long getTimestamp(Context context) {
        SharePreferences sp = SharePreferences.getInstance(context);
        return sp.getLong(timestampKey);
    }

}
