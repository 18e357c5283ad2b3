/*
 * Top-level status response. The error fields default to empty strings. results has no
 * initializer, so getResults returns null when the JSON carries no results object.
 */
package com.torbeza.model.status;

import com.google.gson.annotations.SerializedName;

public class StatusModel {

    @SerializedName(value = "error_code")
    public String error_code = "";

    @SerializedName(value = "error_msg")
    public String error_msg = "";

    @SerializedName(value = "results")
    public StatusResults results;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public StatusResults getResults() {
        return results;
    }
}
