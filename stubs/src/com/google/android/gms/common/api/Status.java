// Stand-in for Google Play services' Status: a status code and, when the user can fix the
// problem, the screen that fixes it (for location settings: the system's location settings).
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

public class Status {

    private final int statusCode;
    private final Intent resolution;

    public Status(int statusCode, Intent resolution) {
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /** Opens the resolution; its result comes back to the activity with requestCode. */
    public void startResolutionForResult(Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        // Unlike the services, which send a PendingIntent and do nothing without a resolution,
        // this starts the Intent itself with no null check.
        activity.startActivityForResult(resolution, requestCode);
    }
}
