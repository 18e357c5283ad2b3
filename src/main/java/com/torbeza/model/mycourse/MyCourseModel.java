/*
 * Wraps a course-list response: error code and message default to empty strings, and results holds
 * the MyCourseListModel, null if the key is absent.
 */
package com.torbeza.model.mycourse;

import com.google.gson.annotations.SerializedName;

public class MyCourseModel {
    @SerializedName("error_code")
    public String error_code = "";
    @SerializedName("error_msg")
    public String error_msg = "";
    @SerializedName("results")
    public MyCourseListModel results;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public MyCourseListModel getResults() {
        return results;
    }
}
