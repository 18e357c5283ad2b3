/*
 * Describes one entry of the course list as decoded by Gson, each field exposed as-is through a
 * getter. When keys are missing, strings default to empty and the numeric fields to 0.0, while
 * image stays null.
 */
package com.torbeza.model.mycourse;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ImageUrlModel;

public class MyCourseResultModel {
    @SerializedName("course_remain")
    public String course_remain = "";
    /**
     * The used and total amounts are decoded as doubles, whereas course_remain arrives as a string
     * and needs parsing before any arithmetic.
     */
    @SerializedName("course_used")
    public double course_used;
    @SerializedName("course_value")
    public double course_value;
    @SerializedName("applayout_id")
    public String applayout_id = "";
    @SerializedName("name")
    public String name = "";
    /**
     * is_expire is a string, not a boolean, so checks on it compare text against whatever value
     * the JSON carries.
     */
    @SerializedName("is_expire")
    public String is_expire = "";
    @SerializedName("customer_course_id")
    public String customer_course_id = "";
    @SerializedName("expire_date")
    public String expire_date = "";
    @SerializedName("course_id")
    public String course_id = "";
    @SerializedName("deal_date")
    public String deal_date = "";
    @SerializedName("unit")
    public String unit = "";
    @SerializedName("image")
    public ImageUrlModel image;

    public String getCourse_remain() {
        return course_remain;
    }

    public String getCustomer_course_id() {
        return customer_course_id;
    }

    public String getApplayout_id() {
        return applayout_id;
    }

    public String getName() {
        return name;
    }

    public double getCourse_used() {
        return course_used;
    }

    public ImageUrlModel getImage() {
        return image;
    }

    public String getIs_expire() {
        return is_expire;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public String getCourse_id() {
        return course_id;
    }

    public double getCourse_value() {
        return course_value;
    }

    public String getDeal_date() {
        return deal_date;
    }

    public String getUnit() {
        return unit;
    }
}
