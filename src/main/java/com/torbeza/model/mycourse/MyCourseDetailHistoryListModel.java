/*
 * Holds one entry of a course's session history; timestamp_usage defaults to empty, while
 * course_quantity_usage stays null when its key is absent.
 */
package com.torbeza.model.mycourse;

import com.google.gson.annotations.SerializedName;

public class MyCourseDetailHistoryListModel {

    @SerializedName("timestamp_usage")
    public String timestamp_usage = "";
    @SerializedName("course_quantity_usage")
    public String course_quantity_usage;

    public String getTimestamp_usage() {
        return timestamp_usage;
    }

    public String getCourse_quantity_usage() {
        return course_quantity_usage;
    }
}
