/*
 * Wraps a course-detail response: error code and message default to empty strings, and results
 * carries the MyCourseDetailResultModel, null if the key is missing.
 */
package com.torbeza.model.mycourse;

import com.google.gson.annotations.SerializedName;

public class MyCourseDetailModel {
    @SerializedName("error_code")
    public String error_code = "";
    @SerializedName("error_msg")
    public String error_msg = "";
    @SerializedName("results")
    public MyCourseDetailResultModel results;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public MyCourseDetailResultModel getResults() {
        return results;
    }
}
