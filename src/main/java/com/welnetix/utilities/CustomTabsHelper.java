/*
 * Wraps the support-library Custom Tabs API. A static launcher opens a URL in a custom tab, or
 * hands it to a fallback. Instances bind to the custom tabs service, keep the connected client and
 * a lazily made session, and use them to pre-fetch likely URLs. bindCustomTabsService must run and
 * the connection must arrive before getSession or mayLaunchUrl can give anything but null or
 * false. A disconnect clears the client.
 */
package com.welnetix.utilities;

import android.app.Activity;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsIntent;
import android.support.customtabs.CustomTabsServiceConnection;
import android.support.customtabs.CustomTabsSession;
import android.widget.Toast;

import java.util.List;

import library.com.core23library.utilities.AppContext;

public class CustomTabsHelper {
    /**
     * When Logger.getPackageNameToUse returns null, the URL goes to the fallback, or nothing
     * happens if no fallback was given. Otherwise the intent is pinned to that package before
     * launching.
     */
    public static void launchCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri url, CustomTabsFallback fallback) {
        String packageName = Logger.getPackageNameToUse(activity);
        if (packageName == null) {
            if (fallback != null) fallback.openFallback(activity, url);
            return;
        } else {
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(activity, url);
        }
    }

    public interface CustomTabsFallback {
        public void openFallback(Activity activity, Uri url);
    }

    public interface ConnectionCallback {
        public void onConnected();

        public void onDisconnected();
    }

    private CustomTabsSession session;
    private CustomTabsClient client;
    private CustomTabsServiceConnection connection;
    private ConnectionCallback callback;


    /**
     * Clearing the session while no client is connected forces a fresh session from the new client
     * after a reconnect. Otherwise one session is created per client and reused, and its
     * navigation events show a long toast.
     */
    public CustomTabsSession getSession() {
        if (client == null) {
            session = null;
        } else if (session == null) {
            session = client.newSession(new android.support.customtabs.CustomTabsCallback() {
                @Override
                public void onNavigationEvent(int navigationEvent, Bundle extras) {
                    Toast.makeText(AppContext.getInstance().getContext(), "event", Toast.LENGTH_LONG).show();

                }
            });
        }

        return session;
    }

    public void bindCustomTabsService(Activity activity) {
        // Returns early when a client is already connected, and also when no package name is
        // available.
        if (client != null) return;

        String packageName = Logger.getPackageNameToUse(activity);
        if (packageName == null) return;

        connection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
                client = customTabsClient;
                // Warms up the browser before the session is created; the session is then made at
                // once so mayLaunchUrl can use it straight away.
                client.warmup(0L);
                if (callback != null) callback.onConnected();
                getSession();
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                client = null;
                if (callback != null) callback.onDisconnected();
            }
        };
        CustomTabsClient.bindCustomTabsService(activity, packageName, connection);
    }

    public boolean mayLaunchUrl(Uri uri, Bundle extras, List<Bundle> otherLikelyBundles) {
        if (client == null) return false;

        CustomTabsSession customTabsSession = getSession();
        if (customTabsSession == null) return false;

        return customTabsSession.mayLaunchUrl(uri, extras, otherLikelyBundles);
    }
}
