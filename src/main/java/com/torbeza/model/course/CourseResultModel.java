/*
 * Describes one course entry in a course list: id, name, desc, category, applayout_id and an
 * image. The string fields default to empty, so missing keys read as "", while image has no
 * initial value and stays null.
 */
package com.torbeza.model.course;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ImageUrlModel;

public class CourseResultModel {

    @SerializedName(value = "category")
    public String category = "";
    @SerializedName(value = "desc")
    public String desc = "";
    @SerializedName(value = "name")
    public String name = "";
    @SerializedName(value = "image")
    public ImageUrlModel image;
    @SerializedName(value = "id")
    public String id = "";
    @SerializedName(value = "applayout_id")
    public String applayout_id = "";

    public String getCategory() {
        return category;
    }

    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }

    public String getApplayout_id() {
        return applayout_id;
    }

    /**
     * The getter is named getImg although the field and JSON key are image, so callers must use
     * this name.
     */
    public ImageUrlModel getImg() {
        return image;
    }

    public String getId() {
        return id;
    }
}
