/*
 * A static helper that an activity calls from onCreate, as TabMainActivity does; calling it again
 * simply requests the same orientation.
 */
package com.welnetix.utilities;

import android.app.Activity;
import android.content.pm.ActivityInfo;

public class ActivityUtils {
    /**
     * Keeps the screen in portrait.
     */
    public static void setup(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
