/*
 * Gson-mapped wallet entry with ids, type strings, a localized name and description, and an image
 * list whose first element supplies the display URL.
 */
package com.torbeza.model.wallet;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ImageUrlModel;
import com.torbeza.model.utilities.LanguageModel;

import java.util.List;
import java.util.Stack;

public class FavoriteResultListModel {
    @SerializedName("applayout_id")
    public String applayout_id = "";
    @SerializedName("image_list")
    public List<ImageUrlModel> image_list = new Stack<>();
    @SerializedName("type")
    public String type = "";
    @SerializedName("type_display")
    public String type_display;
    @SerializedName("name")
    public LanguageModel name;
    @SerializedName("id")
    public String id = "";
    @SerializedName("desc")
    public LanguageModel descobj = null;

    public String getApplayout_id() {
        return applayout_id;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getType_display() {
        return type_display;
    }

    public List<ImageUrlModel> getImage_list() {
        return image_list;
    }

    /**
     * Returns the first image's URL or null for an empty list; with three images only the first
     * one's URL is used.
     */
    public String getImageUrl(){
        if (image_list.size() > 0){
            return image_list.get(0).getUrl();
        }
        return null;
    }

    public LanguageModel getName() {
        return name;
    }

    public LanguageModel getDescobj() {
        return descobj;
    }
}
