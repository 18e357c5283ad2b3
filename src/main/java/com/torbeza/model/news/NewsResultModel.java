/*
 * Gson fills one news item's id, layout id, localized texts, start and end strings, and images
 * from the reply. The getters hand the fields back unchanged, and getImageUrl reduces the image
 * list to a single url.
 */
package com.torbeza.model.news;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ImageUrlModel;
import com.torbeza.model.utilities.LanguageModel;

import java.util.List;
import java.util.Stack;

/**
 * One news (promotion) item.
 */
public class NewsResultModel {
    @SerializedName(value = "id")
    public String id = "";
    @SerializedName(value = "applayout_id")
    public String applayout_id = "";
    /**
     * The LanguageModel fields have no default, so name, desc and html are null when their keys
     * are missing.
     */
    @SerializedName(value = "name")
    public LanguageModel name;
    @SerializedName(value = "desc")
    public LanguageModel desc;
    @SerializedName(value = "html")
    public LanguageModel html;
    @SerializedName(value = "start")
    public String start = "";
    @SerializedName(value = "end")
    public String end = "";
    /**
     * Empty list by default, so getImageUrl's size check still works when the key is absent.
     */
    @SerializedName(value = "image_list")
    public List<ImageUrlModel> image_list = new Stack<>();

    public String getId() {
        return id;
    }

    public String getApplayout_id() {
        return applayout_id;
    }

    public LanguageModel getName() {
        return name;
    }

    public LanguageModel getDesc() {
        return desc;
    }

    public LanguageModel getHtml() {
        return html;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    /**
     * Returns the first image's url, or null when image_list is empty.
     */
    public String getImageUrl() {
        // Example: with two images, the first one's url is returned and the second is ignored.
        if (image_list.size() > 0) {
            return image_list.get(0).getUrl();
        } else {
            return null;
        }
    }
}
