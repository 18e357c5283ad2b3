/*
 * Maps the course detail response. Gson reads a results wrapper holding one course_detail object,
 * plus error_code and error_msg strings. The error strings default to empty, and results is null
 * if the key is missing.
 */
package com.torbeza.model.course;

import com.google.gson.annotations.SerializedName;

public class CourseDetailModel {
    @SerializedName(value = "results")
    public CourseDetailListModel results;
    @SerializedName(value = "error_code")
    public String error_code = "";
    @SerializedName(value = "error_msg")
    public String error_msg = "";

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public CourseDetailListModel getResults() {
        return results;
    }
}
