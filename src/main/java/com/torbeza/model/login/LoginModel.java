/*
 * Login response envelope. The error code and message default to empty strings, and results
 * carries the FormProfileObject profile.
 */
package com.torbeza.model.login;

import com.google.gson.annotations.SerializedName;

public class LoginModel {

    @SerializedName("error_code")
    public String error_code = "";

    @SerializedName("error_msg")
    public String error_msg = "";

    /**
     * Null if the response has no "results" key.
     */
    @SerializedName("results")
    public FormProfileObject results ;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public FormProfileObject getResults() {
        return results;
    }
}
