// Stand-in for the locale-changer library's activity recreation helper: after a language
// change it recreates the activity so that its views are inflated in the new language.
package com.localization.core.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ActivityRecreator {

    /** With animate the activity is started anew with a fade and the old one finished. */
    public static void recreate(Activity activity, boolean animate) {
        if (!animate) {
            activity.recreate();
            return;
        }
        Intent restartIntent = new Intent(activity, activity.getClass());
        Bundle extras = activity.getIntent().getExtras();
        if (extras != null) {
            restartIntent.putExtras(extras);
        }
        activity.startActivity(restartIntent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        activity.finish();
    }
}
