/*
 * Handles the case where custom tabs cannot be used by starting the ChromeCustomTabs activity,
 * with the URL string in the "KEY_URL" extra.
 */
package com.welnetix.utilities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class ChromeCustomTabsFallback implements CustomTabsHelper.CustomTabsFallback {
    @Override
    public void openFallback(Activity activity, Uri url) {
        Intent intent = new Intent(activity, ChromeCustomTabs.class);
        intent.putExtra("KEY_URL", url.toString());
        activity.startActivity(intent);
    }
}
