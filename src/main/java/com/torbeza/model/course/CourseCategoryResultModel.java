/*
 * Describes one course category entry inside CourseCategoryListModel. Gson fills it from the keys
 * named in each annotation, and the getters expose the values. Every string field starts empty, so
 * a key missing from the JSON reads as "" rather than null.
 */
package com.torbeza.model.course;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ImageUrlModel;

public class CourseCategoryResultModel {
    @SerializedName(value = "status")
    public String status = "";
    @SerializedName(value = "applayout_id")
    public String applayout_id = "";
    @SerializedName(value = "desc")
    public String desc = "";
    @SerializedName(value = "id")
    public String id = "";
    @SerializedName(value = "name")
    public String name = "";
    /**
     * Unlike the strings, image has no initial value and stays null when the key is absent.
     */
    @SerializedName(value = "image")
    public ImageUrlModel image;

    public String getApplayout_id() {
        return applayout_id;
    }

    public String getStatus() {
        return status;
    }

    public ImageUrlModel getImage() {
        return image;
    }

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
