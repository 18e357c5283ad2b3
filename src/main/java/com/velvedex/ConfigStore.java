/*
 * Lazily built singleton holding configuration read from AppConfigStore: app code and name, an
 * enabled flag, a 1-based list of integer codes, a settings table from ImageUrlResolver, and
 * component configs indexed several ways. Construction runs loadConfig, which resets every table
 * and fills the scalars, codes and settings, then loadItems, which parses a JSON page array into
 * ComponentConfig objects and fills entries, items and groups. Calling loadConfig alone later
 * empties those item tables, so loadItems must follow it.
 */
package com.velvedex;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.velvedex.navigation.ComponentConfig;
import com.velvedex.parser.GsonProvider;

import library.com.core23library.utilities.AppContext;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;

public class ConfigStore {

    private Hashtable<String,String> settings;
    private String appCode;
    private String appName = "";
    private ArrayList<Integer> codes;
    private boolean enabled;
    private Dictionary<String, ComponentConfig> items;
    private Dictionary<String, String> entries; //key,value
    private Dictionary<String, ArrayList<String>> groups;
    private static ConfigStore instance;

    public static ConfigStore getInstance() {
        if (instance == null)
            instance = new ConfigStore();

        return instance;
    }

    private ConfigStore(){
        try {
            // resetState runs first inside loadConfig, so loadItems still has tables to fill when
            // a later step of loadConfig throws.
            loadConfig(AppContext.getInstance().getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadItems();
    }

    public void resetState(){
        this.settings = new Hashtable<>();
        this.appCode = "";
        // 7 is only the initial capacity; the list starts empty.
        this.codes = new ArrayList<>(7);
        this.enabled = true;
        this.items = new Hashtable<>();
        this.entries = new Hashtable<>();
        this.groups = new Hashtable<>();
    }

    public void loadItems() {

        String pageJson = AppConfigStore.getInstance().getArrayPage(AppContext.getInstance().getContext());

        try {

            Type listType = new TypeToken<List<ComponentConfig>>(){}.getType();
            List<ComponentConfig> items = GsonProvider.getInstance().getGsonBuilder().create().fromJson(pageJson, listType);

            // Hashtable rejects null keys and values, so an item with a null componentId or pageId
            // ends the loop through the catch and later items stay unloaded.
            for (ComponentConfig item: items) {
                // entries gets two keys per item, its componentId and a compound key such as c1.a2
                // for componentId c1 and applayoutId a2, both mapping to its pageId; a later item
                // with the same key overwrites.
                String key = item.getComponentId()+"."+item.getApplayoutId();
                putEntry(item.componentId, item.getPageId());
                putValue(key, item.getPageId());
                putItem(item.getPageId(), item);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void loadConfig(Context context) throws Exception{
        resetState();
        this.appCode = AppConfigStore.getInstance().getRootPageId(context);
        this.appName = AppConfigStore.getInstance().getNotificationPageId(context);
        this.enabled = AppConfigStore.getInstance().isExistWalletPage(context);
        int codeCount = AppConfigStore.getInstance().getGlobalColorSize(context);

        //load color
        for (int i = 1; i <= codeCount; i++) {
            // Codes go in as 1 to codeCount; each setCode inserts at index i - 1, which equals the
            // current size, so this appends in order.
            setCode(i, AppConfigStore.getInstance().getGlobalColor(context, i));
        }

        //setting image url
        this.settings = ImageUrlResolver.getImageUrls(context);
    }

    /**
     * Get value by id
     */
    public String getValue(String key) throws Exception{
        return entries.get(key);
    }

    public void putValue(String key, String value) throws Exception{
        entries.put(key, value);
    }

    public ArrayList<String> getGroup(String key) throws Exception
    {
        return groups.get(key);
    }

    /**
     * Creates the list on first use of a key and appends, keeping duplicates.
     */
    public void addToGroup(String key, String item) throws Exception
    {
        ArrayList<String> values;
        if (groups.get(key) != null)//existing key
        {
            values = groups.get(key);
        }
        else//new key
        {
            values = new ArrayList<>();
        }

        values.add(item);
        groups.put(key, values);
    }

    /**
     * Set entry
     */
    public void putEntry(String key, String value) throws Exception{
        entries.put(key, value);
    }

    public ComponentConfig getItem(String key) throws Exception
    {
        return items.get(key);
    }

    public void putItem(String key, ComponentConfig value) throws Exception{
        items.put(key, value);

        //feed to groups
        addToGroup(value.getApplayoutId(), value.getPageId());
    }

    /**
     * Get a setting
     */
    public String getSetting(String key) throws Exception{
        return settings.get(key);
    }

    public String getAppName() {
        return appName;
    }

    public String getAppCode(){
        return this.appCode;
    }

    /**
     * Set a code
     * @param x x start from 1
     */
    public void setCode(int x, Integer value) throws Exception
    {
        // x must be from 1 to size + 1; ArrayList.add inserts and shifts later codes rather than
        // replacing one.
        codes.add(x - 1, value);
    }

    public Integer getCode(int x) throws IndexOutOfBoundsException
    {
        // x outside 1 to size throws IndexOutOfBoundsException; e.g. getCode(1) returns the first
        // code.
        return codes.get(x - 1);
    }

}
