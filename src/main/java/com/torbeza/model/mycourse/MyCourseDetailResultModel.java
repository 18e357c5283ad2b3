/*
 * Carries the detail of one course as decoded by Gson, with each field bound to its JSON key and
 * returned unchanged by a getter. When keys are missing, string fields default to empty and the
 * two double fields to 0.0. session_history and image have no initializer and stay null then. The
 * session history entries are MyCourseDetailHistoryListModel objects.
 */
package com.torbeza.model.mycourse;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ImageUrlModel;

import java.util.List;

public class MyCourseDetailResultModel {
    /**
     * Null rather than an empty list when the response omits session_history, so any code that
     * iterates it must check for null first.
     */
    @SerializedName("session_history")
    public List<MyCourseDetailHistoryListModel> session_history;
    @SerializedName("course_remain")
    public String course_remain = "";
    /**
     * This field is a primitive double, so an absent key reads as 0.0 and cannot be told apart
     * from a real zero; the same holds for course_used_value.
     */
    @SerializedName("progress_value")
    public double progress_value;
    @SerializedName("course_id")
    public String course_id = "";
    @SerializedName("course_name")
    public String course_name = "";
    @SerializedName("desc")
    public String desc = "";
    @SerializedName("course_used_value")
    public double course_used_value;
    @SerializedName("deal_date")
    public String deal_date = "";
    @SerializedName("expire_date")
    public String expire_date = "";
    @SerializedName("image")
    public ImageUrlModel image;
    @SerializedName("share_url")
    public String share_url = "";
    @SerializedName("value")
    public String value = "";
    @SerializedName("course_unit")
    public String course_unit = "";
    @SerializedName("msg_to_customer")
    public String msg_to_customer = "";

    public String getCourse_remain() {
        return course_remain;
    }

    public double getProgress_value() {
        return progress_value;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getDesc() {
        return desc;
    }

    public double getCourse_used_value() {
        return course_used_value;
    }

    public String getDeal_date() {
        return deal_date;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public ImageUrlModel getImage() {
        return image;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getValue() {
        return value;
    }

    public String getCourse_unit() {
        return course_unit;
    }

    public String getMsg_to_customer() {
        return msg_to_customer;
    }

    public List<MyCourseDetailHistoryListModel> getSession_history() {
        return session_history;
    }
}
