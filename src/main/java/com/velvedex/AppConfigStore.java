/*
 * Persists a downloaded app configuration as separate preference entries and serves them back
 * through getters. requestConfig asks the server for the current version through a listener.
 * loadConfigForVersion then either takes the bundled assets config when its version matches or
 * downloads the bzip2 config. saveConfig splits the raw JSON into page ids, feature flags,
 * language data, numbered colors, and flattened page and resource arrays. Values live in the
 * SharePreferences store under the key fields below, except the calabash values, which use their
 * own SharedPreferences file; the single instance holds no data itself, so every call goes
 * straight to storage.
 */
package com.velvedex;

import android.content.Context;
import android.content.SharedPreferences;

import com.e.network.task.TaskRunner;
import com.e.network.request.BaseRequest;
import com.e.network.request.HttpGetRequest;
import com.torbeza.utilities.SharePreferences;
import com.velvedex.response.ConfigResponseHandler;
import com.velvedex.response.ConfigSaveHandler;
import com.velvedex.response.ConfigSaveListener;
import com.velvedex.response.TargetVersionListener;
import com.velvedex.parser.ColorParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppConfigStore {
    private static AppConfigStore instance = null;

    /**
     * These fields are preference key names, not values; e.g. getVersion reads the entry stored
     * under "config_version".
     */
    private final String version = "config_version";
    private final String data = "config_data";
    private final String resourceReady = "config_resource_ready";

    // JSON ARRAY
    private final String arrayPage = "config_array_page";
    private final String arrayResource = "config_array_resource";


    // ROOT PAGE ID
    private final String rootPageId = "config_root_page_id";

    // BRAND BRANCH DETAIL PAGE ID
    private final String brandBranchDetailPageId = "config_brand_branch_detail_page_id";

    // NOTIFICATION PAGE ID
    private final String notificationPageId = "config_notification_page_id";

    // SCANNER PAGE ID
    private final String scannerPageId = "config_scanner_page_id";

    //EXIST WALLET PAGE
    private final String existWalletPage = "config_exist_wallet_page";

    //IS TAB BAR PAGE
    private final String isTabbarPage = "config_is_tabbar_page";

    // GLOBAL COLOR
    private final String globalColorInitPrefix = "config_global_color_init_";
    /**
     * Colors are stored one per slot under the prefix plus a 1-based index, so slot 3 uses key
     * "config_global_color_init_3"; this key holds how many slots the last saveConfig wrote.
     */
    private final String globalColorSize = "config_global_color_size";


    private final String appId = "app_id";

    /**
     * Holds the config's "languages" object serialized back to a JSON string.
     */
    private final String languageConfig = "language_config";

    private final String notificationStatus = "notification_status";

    private final String notificationStatusWhenComeApp = "notification_status_when_come_app";
    /**
     * Unlike the other keys, this names a separate SharedPreferences file opened with
     * Context.getSharedPreferences, whose entries use the fixed keys "type", "type_display",
     * "item_id" and "link_qr".
     */
    private final String calabashType = "calabash_type";
    private final String isOrderHistory = "is_order_history";

    /**
     * Created on the first call and reused; the private constructor makes this the only way to
     * obtain an instance.
     */
    public static AppConfigStore getInstance() {
        if (instance == null) {
            instance = new AppConfigStore();
        }
        return instance;
    }

    private AppConfigStore() {
    }

    public String getVersion(Context context) {
        return SharePreferences.getInstance(context).getString(this.version);
    }

    public void setVersion(Context context, String version) {
        SharePreferences.getInstance(context).putString(this.version, version);
    }

    public String getData(Context context) {
        return SharePreferences.getInstance(context).getString(this.data);
    }

    /**
     * Clears the previous config, then stores the raw string before parsing. A JSONException on a
     * missing required key (pages, root_page_guid, notification_page_guid, scanner_page_detail,
     * features, app_id, languages, color, version) propagates to the caller and leaves the raw
     * data plus the fields written so far. Only brand_branch_detail_page_guid is optional; when it
     * is absent the previous value remains, since clearConfig does not reset it.
     */
    public void saveConfig(Context context, String strData) throws Exception {
        // Clear Config
        clearConfig(context);

        // Save strData
        SharePreferences.getInstance(context).putString(this.data, strData);
        JSONObject config = new JSONObject(strData);
        JSONObject results = config.getJSONObject("results");
        JSONObject pages = results.getJSONObject("pages");

        AppConfigStore.getInstance().setRootPageId(context, results.getString("root_page_guid"));

        if (results.has("brand_branch_detail_page_guid")) {
            AppConfigStore.getInstance().setBrandBranchDetailPageId(context, results.getString("brand_branch_detail_page_guid"));
        }

        AppConfigStore.getInstance().setNotificationPageId(context, results.getString("notification_page_guid"));
        AppConfigStore.getInstance().setScannerPageId(context, results.getString("scanner_page_detail"));
        boolean isExistWalletPage = results.getJSONObject("features").getBoolean("my_wallet_page");
        AppConfigStore.getInstance().setExistWalletPage(context, isExistWalletPage);
        // is_tabbar is read and stored as a string, while my_wallet_page above is read as a
        // boolean.
        AppConfigStore.getInstance().setIsTabbarPage(context, results.getJSONObject("features").getString("is_tabbar"));

        AppConfigStore.getInstance().setAppId(context, results.getString("app_id"));

        AppConfigStore.getInstance().setLanguageConfig(context, results.getJSONObject("languages").toString());

        JSONObject colors = results.getJSONObject("color");
        // Slots are read as keys "1" through colors.length(), so the keys must run consecutively
        // from 1; with keys "1", "2" and "4" the length is 3 and reading "3" throws. Each value is
        // cut to its first 9 characters before parsing, which throws if a value is shorter than
        // that.
        AppConfigStore.getInstance().setGlobalColorSize(context, colors.length());
        for (int i = 1; i <= colors.length(); i++) {
            String colorHex = colors.getString(String.valueOf(i));
            int color = ColorParser.parseHexColor(colorHex.substring(0, 9));
            AppConfigStore.getInstance().setGlobalColor(context, i, color);
        }

        // The version is written only after every field above has parsed, so an earlier failure
        // leaves the previously stored version in place, since clearConfig does not reset it.
        setVersion(context, results.getString("version"));
        cachePagesAndResources(context, pages);
    }

    /**
     * Flattens the pages object into a JSON array of page objects and gathers every page's
     * resources into one array, keeping a resource only the first time its resource_id appears.
     * E.g. pages with resources {r1, r2} and {r2, r3} yield r1, r2, r3, with r2 taken from
     * whichever page is read first. Each page needs a resources object and each resource a
     * resource_id, or a JSONException propagates.
     */
    private void cachePagesAndResources(Context context, JSONObject config) throws Exception {
        JSONArray jsonArrayPage = new JSONArray();
        JSONArray jsonArrayResource = new JSONArray();
        ArrayList<String> checkDouble = new ArrayList<>();
        Iterator<String> pageKeys = config.keys();
        while (pageKeys.hasNext()) {
            String pageKey = pageKeys.next();
            JSONObject pageJsonObject = config.getJSONObject(pageKey);
            jsonArrayPage.put(pageJsonObject);

            JSONObject resources = pageJsonObject.getJSONObject("resources");
            Iterator<String> resourceKeys = resources.keys();
            while (resourceKeys.hasNext()) {
                String resourceKey = resourceKeys.next();
                JSONObject resourceJsonObject = resources.getJSONObject(resourceKey);
                String resourceId = resourceJsonObject.getString("resource_id");
                if (!checkDouble.contains(resourceId)) {
                    checkDouble.add(resourceId);
                    jsonArrayResource.put(resourceJsonObject);
                }
            }
        }
        // Both arrays are stored as JSON text; ImageUrlResolver reads the resource array back with
        // Gson into ResourceConfig objects.
        AppConfigStore.getInstance().setArrayPage(context, jsonArrayPage.toString());
        AppConfigStore.getInstance().setArrayResource(context, jsonArrayResource.toString());
    }

    /**
     * Resets the data string, page ids, wallet and tab-bar flags, colors and both arrays, and
     * prints any exception instead of throwing, so saveConfig always continues past this call.
     * Version, app id, language config, color size and the brand branch page id are left
     * untouched.
     */
    public void clearConfig(Context context) {
        try {
            SharePreferences.getInstance(context).putString(this.data, "");
            AppConfigStore.getInstance().setRootPageId(context, "");
            AppConfigStore.getInstance().setNotificationPageId(context, "");
            AppConfigStore.getInstance().setScannerPageId(context, "");
            AppConfigStore.getInstance().setExistWalletPage(context, false);
            AppConfigStore.getInstance().setIsTabbarPage(context, "");
            // Resets slots 1 to 7 to Integer.MIN_VALUE; slots above 7 from an earlier, larger
            // color set keep their values.
            for (int i = 1; i <= 7; i++) {
                AppConfigStore.getInstance().setGlobalColor(context, i, Integer.MIN_VALUE);
            }

            AppConfigStore.getInstance().setArrayPage(context, "");
            AppConfigStore.getInstance().setArrayResource(context, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOrderHistory(Context context, boolean data) {
        SharePreferences.getInstance(context).putBoolean(this.isOrderHistory, data);
    }

    public String getArrayPage(Context context) {
        return SharePreferences.getInstance(context).getString(this.arrayPage);
    }

    public void setArrayPage(Context context, String arrayPageJsonString) throws Exception {
        SharePreferences.getInstance(context).putString(this.arrayPage, arrayPageJsonString);
    }

    public String getArrayResource(Context context) {
        return SharePreferences.getInstance(context).getString(this.arrayResource);
    }

    public void setArrayResource(Context context, String versionJsonString) throws Exception {
        SharePreferences.getInstance(context).putString(this.arrayResource, versionJsonString);
    }

    /**
     * saveConfig and clearConfig never change this flag; it changes only through setResourceReady.
     */
    public boolean isResourceReady(Context context) {
        return SharePreferences.getInstance(context).getBoolean(this.resourceReady);
    }

    public void setResourceReady(Context context, boolean status) {
        SharePreferences.getInstance(context).putBoolean(this.resourceReady, status);
    }

    public String getRootPageId(Context context) {
        return SharePreferences.getInstance(context).getString(rootPageId);
    }

    public void setRootPageId(Context context, String pageId) {
        SharePreferences.getInstance(context).putString(rootPageId, pageId);
    }

    public void setBrandBranchDetailPageId(Context context, String pageId) {
        SharePreferences.getInstance(context).putString(brandBranchDetailPageId, pageId);
    }

    public String getBrandBranchDetailPageId(Context context) {
        return SharePreferences.getInstance(context).getString(brandBranchDetailPageId);
    }

    public String getNotificationPageId(Context context) {
        return SharePreferences.getInstance(context).getString(notificationPageId);
    }

    public void setNotificationPageId(Context context, String pageId) {
        SharePreferences.getInstance(context).putString(notificationPageId, pageId);
    }


    public void setScannerPageId(Context context, String pageId) {
        SharePreferences.getInstance(context).putString(scannerPageId, pageId);
    }

    public boolean isExistWalletPage(Context context) {
        return SharePreferences.getInstance(context).getBoolean(existWalletPage);
    }

    public void setExistWalletPage(Context context, boolean isExistWalletPage) {
        SharePreferences.getInstance(context).putBoolean(existWalletPage, isExistWalletPage);
    }

    public String getIsTabbarPage(Context context) {
        return SharePreferences.getInstance(context).getString(isTabbarPage);
    }

    public void setIsTabbarPage(Context context, String isTabbarPages) {
        SharePreferences.getInstance(context).putString(isTabbarPage, isTabbarPages);
    }

    /**
     * key is the 1-based slot number used by saveConfig, not a preference key.
     */
    public int getGlobalColor(Context context, int key) {
        return SharePreferences.getInstance(context).getInt(globalColorInitPrefix + key);
    }

    public void setGlobalColor(Context context, int key, int values) {
        SharePreferences.getInstance(context).putInt(globalColorInitPrefix + key, values);
    }

    public int getGlobalColorSize(Context context) {
        return SharePreferences.getInstance(context).getInt(globalColorSize);
    }

    public void setGlobalColorSize(Context context, int size) {
        SharePreferences.getInstance(context).putInt(globalColorSize, size);
    }

    public void setAppId(Context context, String value) {
        SharePreferences.getInstance(context).putString(appId, value);
    }

    public String getLanguageConfig(Context context) {
        return SharePreferences.getInstance(context).getString(languageConfig);
    }

    public void setLanguageConfig(Context context, String value) {
        SharePreferences.getInstance(context).putString(languageConfig, value);
    }

    // URL Version
    public void requestConfig(Context context, TargetVersionListener listener) throws Exception {
        // Builds the version-check URL and submits a GET whose response goes to a
        // ConfigResponseHandler wrapping the caller's listener, with this class passed as the
        // submit key. Any exception from building the URL, including NameNotFoundException,
        // propagates before anything is submitted.
        String url = ApiUrlConfig.getInstance().buildVersionUrl(context);
        HttpGetRequest request = new HttpGetRequest(url, new ConfigResponseHandler(listener));
        TaskRunner.getInstance(context).submit(this.getClass(), request);
    }

    // URL Config Data
    public void loadConfigForVersion(Context context, ConfigSaveListener listener, String version) throws Exception {
        // The bundled config is used only when its results.version equals the requested version;
        // the listener is then called synchronously on this thread through handleResponse.
        // Otherwise the config is fetched over the network with bzip2 encoding and handled by
        // ConfigSaveHandler.
        String strData = getCachedConfigForVersion(context, version);
        if (strData == null) {
            BaseRequest request;
            String url = ApiUrlConfig.getInstance().buildConfigUrl(context, version);
            request = new HttpGetRequest(url, new ConfigSaveHandler(listener));
            request.setEncoding("bzip2");
            TaskRunner.getInstance(context).submit(this.getClass(), request);
        } else {
            handleResponse(strData, listener);
        }
    }

    /**
     * Returns null in every failing case. A missing or unreadable asset makes readConfigFromAssets
     * return null, and new JSONObject(null) then throws; malformed JSON or a missing results or
     * version key also lands in the catch. E.g. a bundled version "12" and a request for "13"
     * return null, so the caller downloads.
     */
    private String getCachedConfigForVersion(Context context, String configVersion) {
        try {
            String strData = readConfigFromAssets(context);
            JSONObject config = new JSONObject(strData);
            JSONObject results = config.getJSONObject("results");
            String version = results.getString("version");
            if (version.equals(configVersion)) {
                return strData;
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * Line breaks are dropped as the lines are joined, and an IOException while opening or reading
     * yields null rather than a partial string.
     */
    private String readConfigFromAssets(Context context) {
        StringBuilder buf = new StringBuilder();
        try {
            InputStream json = context.getAssets().open(ImageUrlResolver.configJsonPath);
            BufferedReader in = new BufferedReader(new InputStreamReader(json, "UTF-8"));
            String str;
            while ((str = in.readLine()) != null) {
                buf.append(str);
            }
            in.close();
        } catch (IOException e) {
            return null;
        }
        return buf.toString();
    }

    /**
     * The listener fires only when error_code is "0"; any other code returns without a call, and a
     * missing error_code throws JSONException to the caller.
     */
    private void handleResponse(String response, ConfigSaveListener listener) throws Exception {
        JSONObject jsonObject = new JSONObject(response);
        if (jsonObject.getString("error_code").equals("0")) {
            listener.onConfigSaved(response);
        }
    }

    /**
     * Both notification flags are standalone preference booleans that saveConfig and clearConfig
     * never touch.
     */
    public void setNotificationStatus(Context context, boolean status) {
        SharePreferences.getInstance(context).putBoolean(notificationStatus, status);
    }

    public boolean isNotificationStatus(Context context) {
        return SharePreferences.getInstance(context).getBoolean(notificationStatus);
    }


//notification when come app
    public void setNotificationStatusWhenComeApp(Context context, boolean status) {
        SharePreferences.getInstance(context).putBoolean(notificationStatusWhenComeApp, status);
    }

    public boolean isNotificationStatusWhenComeApp(Context context) {
        return SharePreferences.getInstance(context).getBoolean(notificationStatusWhenComeApp);
    }

    public boolean isCalabashType(Context context){
        // Reads from the separate calabash preferences file and defaults to false when the "type"
        // entry is absent.
        SharedPreferences preferences = context.getSharedPreferences(calabashType, Context.MODE_PRIVATE);
        return preferences.getBoolean("type",false);
    }

    public String getLinkQr(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(calabashType, Context.MODE_PRIVATE);
        return preferences.getString("link_qr","");
    }

    /**
     * Writes the three string entries in one editor and persists them with apply, which writes in
     * the background; the "type" entry read by isCalabashType is not written here.
     */
    public void saveCalabashInfo(Context context,String typeName,String id,String linkQr){
        SharedPreferences preferences = context.getSharedPreferences(calabashType, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("type_display",typeName);
        editor.putString("item_id",id);
        editor.putString("link_qr",linkQr);
        editor.apply();
    }

}
