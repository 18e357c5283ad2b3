/*
 * Asks the package manager which activities can open a plain web link. It then checks each of
 * those packages, in the returned order, for an exported Custom Tabs connection service, and stops
 * at the first one that has it.
 */
package com.welnetix.utilities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.customtabs.CustomTabsService;

import java.util.List;

/**
 * Picks the browser package that can serve Custom Tabs.
 */
public class Logger {
    /**
     * The first package, in the order the system lists the browsers, that handles web links and
     * offers the Custom Tabs service; null when there is none.
     */
    public static String getPackageNameToUse(Context context) {
        PackageManager pm = context.getPackageManager();
        // Any http URL would do: it only selects browser activities, and the link is never opened.
        Intent activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
        List<ResolveInfo> browsers = pm.queryIntentActivities(activityIntent, 0);
        for (ResolveInfo info : browsers) {
            Intent serviceIntent = new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
            // Restricting the service intent to one package tests that browser alone.
            serviceIntent.setPackage(info.activityInfo.packageName);
            // resolveService returns null when the package has no matching service, so the loop
            // moves on.
            if (pm.resolveService(serviceIntent, 0) != null) {
                return info.activityInfo.packageName;
            }
        }
        return null;
    }
}
