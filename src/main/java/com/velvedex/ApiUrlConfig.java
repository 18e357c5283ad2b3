/*
 * Keeps the API prefix URL and API key in the app's SharePreferences store and joins them with
 * version data into the two GET URLs that AppConfigStore requests: one asks which config version
 * is current and one downloads that version's config. Both URLs also carry the client version
 * string from resources and the installed package's versionName.
 */
package com.velvedex;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.torbeza.utilities.SharePreferences;

public class ApiUrlConfig {

    private static ApiUrlConfig instance = null;

    private final String prefixUrlKey = "prefix_url";
    private final String keyApiKey = "key_api";

    /**
     * Created on the first call and reused after that; the constructor is public, but all state
     * lives in preferences, so any instance reads and writes the same values.
     */
    public static ApiUrlConfig getInstance() {
        if (instance == null) {
            instance = new ApiUrlConfig();
        }
        return instance;
    }

    public ApiUrlConfig() {
    }

    public void setPrefixUrl(Context context, String url) {
        SharePreferences.getInstance(context).putString(this.prefixUrlKey, url);
    }

    public String getPrefixUrl(Context context) {
        return SharePreferences.getInstance(context).getString(this.prefixUrlKey);
    }

    public void setKeyApi(Context context, String url) {
        SharePreferences.getInstance(context).putString(this.keyApiKey, url);
    }

    public String getKeyApi(Context context) {
        return SharePreferences.getInstance(context).getString(this.keyApiKey);
    }

    public String getAppVersionName(Context context) throws PackageManager.NameNotFoundException {
        PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        return pInfo.versionName;
    }

    /**
     * Sends the config version that AppConfigStore has stored, so after saveConfig has run this
     * reports what the device already holds; NameNotFoundException from getAppVersionName
     * propagates to the caller.
     */
    public String buildVersionUrl(Context context) throws Exception {
        return getInstance().getPrefixUrl(context) + "/config/version/?key=" + getInstance().getKeyApi(context) + "&version=" + AppConfigStore.getInstance().getVersion(context) + "&client_version=" + context.getString(AppResources.StringResources.shoppening_client_version) + "&googleplay_version=" + getAppVersionName(context);
    }
    /**
     * Unlike buildVersionUrl, the version is the caller's argument and zip_mode=bz2 is added,
     * matching the bzip2 encoding that AppConfigStore.loadConfigForVersion sets on the request.
     */
    public String buildConfigUrl(Context context, String configVersion) throws Exception {
        return getInstance().getPrefixUrl(context) + "/config/?key=" + getInstance().getKeyApi(context) + "&version=" + configVersion + "&client_version=" + context.getString(AppResources.StringResources.shoppening_client_version) + "&googleplay_version=" + getAppVersionName(context) + "&zip_mode=bz2";
    }
}
