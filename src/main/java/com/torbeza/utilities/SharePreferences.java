/*
 * Lazily created singleton over one private SharedPreferences file named from the app's package
 * name with dots turned into underscores, e.g. a.b.c becomes a_b_c. The constructor stores that
 * file in a static field, so every instance reads and writes the same data. Getters return fixed
 * defaults for missing keys, and each write uses its own editor committed with apply, which
 * updates memory at once and saves to disk in the background.
 */
package com.torbeza.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SharePreferences {

    public static SharedPreferences sharedPreferences;
    public static SharePreferences instance;

    /**
     * The first caller's context builds the instance; later contexts are ignored.
     */
    public static SharePreferences getInstance(Context context) {
        if (instance == null) {
            instance = new SharePreferences(context);
        }
        return instance;
    }

    public SharePreferences(Context context) {

        sharedPreferences = context.getSharedPreferences(context.getApplicationInfo().packageName.replace(".", "_"), Context.MODE_PRIVATE);
    }

    public String getString(String KEY_NAME) {
        return sharedPreferences.getString(KEY_NAME, "");
    }

    public boolean getBoolean(String KEY_NAME) {
        return sharedPreferences.getBoolean(KEY_NAME, false);
    }

    /**
     * -1 marks a missing key here and in getLong, so a stored -1 is indistinguishable from no
     * value.
     */
    public int getInt(String KEY_NAME) {
        return sharedPreferences.getInt(KEY_NAME, -1);
    }

    public long getLong(String KEY_NAME) {
        return sharedPreferences.getLong(KEY_NAME, -1);
    }

    public void putString(String KEY_NAME, String text) {

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_NAME, text);
        editor.apply();
    }

    public void putBoolean(String KEY_NAME, boolean status) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_NAME, status);
        editor.apply();
    }

    public void putInt(String KEY_NAME, int value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_NAME, value);
        editor.apply();
    }

    public void putLong(String KEY_NAME, long value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(KEY_NAME, value);
        editor.apply();
    }


    /**
     * All entries go through one editor and one apply; a null key or value throws in toString
     * before apply, so nothing from the map is saved.
     */
    public void putHashMapStringSharePreferences(HashMap<String, String> hashMap) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (Map.Entry entry : hashMap.entrySet()) {
            editor.putString(entry.getKey().toString(), entry.getValue().toString());
        }
        editor.apply();
    }


    /*
    * Save ArrayList String
    * */
    public void putArrayStringSharePreference(String KEY_NAME, ArrayList<String> arrayList) {

        // Stored as a string set, so order is lost and duplicates collapse: [a, b, a] reads back
        // as two items in any order.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Set<String> set = new HashSet<>();
        set.addAll(arrayList);
        editor.putStringSet(KEY_NAME, set);
        editor.apply();
    }

    /*
    * Get ArrayList String
    * */
    public ArrayList<String> getArrayStringSharePreference(String KEY_NAME) throws Exception {
        // An absent key yields an empty list.
        Set<String> keySet = sharedPreferences.getStringSet(KEY_NAME, new HashSet<String>());
        ArrayList<String> arrayList = new ArrayList<>();
        for (String value : keySet) {
            arrayList.add(value);
        }

        return arrayList;
    }


    public void removePreference(String KEY_NAME) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(KEY_NAME);
        editor.apply();
    }

    public void clearSharePreferences(Context context) {
        // Opens the same file again from the given context and removes every key, not just those
        // written through this class.
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getApplicationInfo().packageName.replace(".", "_"), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();

    }

}
