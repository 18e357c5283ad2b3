/*
 * Holds one highlight entry as Gson decodes it: category strings, a type with its display text, a
 * name, an image and two ids. Its text fields start as "" and its list starts empty, so keys
 * missing from the JSON do not leave them null.
 */
package com.torbeza.model.highlight;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ImageUrlModel;

import java.util.List;
import java.util.Stack;

public class HighLightResultModel {
    /**
     * When "category" is present, Gson stores its own list here, so the Stack remains only if the
     * key is missing. A JSON null sets the field to null.
     */
    @SerializedName("category")
    public List<String> category = new Stack<>();
    @SerializedName("type")
    public String type = "";
    /**
     * This field has no initializer, so it is null whenever the "image" key is absent.
     */
    @SerializedName("image")
    public ImageUrlModel image;
    @SerializedName("name")
    public String name = "";
    @SerializedName("type_display")
    public String type_display = "";
    @SerializedName("id")
    public String id = "";
    @SerializedName("applayout_id")
    public String applayout_id = "";

    public HighLightResultModel() {
    }

    public List<String> getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public ImageUrlModel getImage() {
        return image;
    }

    public String getType_display() {
        return type_display;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getApplayout_id() {
        return applayout_id;
    }
}
