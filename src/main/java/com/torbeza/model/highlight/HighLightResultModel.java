package com.torbeza.model.highlight;

import com.google.gson.a.c;
import com.torbeza.model.utilities.ImageUrlModel;

import java.util.List;
import java.util.Stack;

/**
 * One highlight entry, filled by Gson from the JSON keys named in each annotation.
 */
public class HighLightResultModel {
    @c(a = "category")
    public List<String> category = new Stack<>();
    @c(a = "type")
    public String type = "";
    @c(a = "image")
    public ImageUrlModel image;
    @c(a = "name")
    public String name = "";
    @c(a = "type_display")
    public String type_display = "";
    @c(a = "id")
    public String id = "";
    @c(a = "applayout_id")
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
