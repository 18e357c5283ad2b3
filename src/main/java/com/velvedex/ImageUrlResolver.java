/*
 * Builds a map from each stored resource_id to the place its image loads from: a path under assets
 * when a file of that name is bundled in images/, otherwise the resource's remote URL. The input
 * is the deduplicated resource array that AppConfigStore.saveConfig stored.
 */
package com.velvedex;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.velvedex.navigation.ResourceConfig;

import java.lang.reflect.Type;
import java.util.Hashtable;
import java.util.List;

public class ImageUrlResolver {
    static String imagesPath = "images/";
    static String assetsImagesPath = "assets://" + imagesPath;
    /**
     * AppConfigStore.readConfigFromAssets also reads this path for the bundled config, so the
     * config and the images share one assets folder.
     */
    static String configJsonPath = imagesPath + "config.json";

    public static Hashtable<String, String> getImageUrls(Context context) throws Exception {
        Hashtable<String, String> imageUrlMap = new Hashtable<String, String>();
        String strResources = AppConfigStore.getInstance().getArrayResource(context);

        GsonBuilder gsonBuilder = new GsonBuilder();
        Type responseType = new TypeToken<List<ResourceConfig>>() {}.getType();
        List<ResourceConfig> resourceConfigs = gsonBuilder.create().fromJson(strResources, responseType);

        for (ResourceConfig resourceConfig : resourceConfigs) {
            try {
                String path = imagesPath + resourceConfig.getResourceId();
                // Opening the asset serves only as an existence check; any exception, not only a
                // missing file, falls back to the remote URL.
                context.getAssets().open(path);
                imageUrlMap.put(resourceConfig.getResourceId(), ImageUrlResolver.assetsImagesPath + resourceConfig.getResourceId());
            } catch (Exception e) {
                imageUrlMap.put(resourceConfig.getResourceId(), resourceConfig.getResourceUrl());
            }
        }
        return imageUrlMap;
    }
}
