/*
 * Maps the course category response. Gson reads a results wrapper holding the category list, plus
 * error_code and error_msg strings. The error fields default to empty strings when absent, while
 * results stays null.
 */
package com.torbeza.model.course;

import com.google.gson.annotations.SerializedName;

public class CourseCategoryModel {
    @SerializedName(value = "results")
    public CourseCategoryListModel results;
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

    public CourseCategoryListModel getResults() {
        return results;
    }
}
