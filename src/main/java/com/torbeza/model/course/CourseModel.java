/*
 * Maps the course list response. Gson reads a results wrapper holding course_list, plus error_code
 * and error_msg strings. The error strings default to empty when absent, and results stays null.
 */
package com.torbeza.model.course;

import com.google.gson.annotations.SerializedName;

public class CourseModel {
    @SerializedName(value = "results")
    public CourseListModel results;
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

    public CourseListModel getResults() {
        return results;
    }
}
