/*
 * Gson-mapped response with an error code and message, both empty when the JSON lacks them, and a
 * results object whose message getMessage passes through.
 */
package com.torbeza.model.wallet;

import com.google.gson.annotations.SerializedName;

public class ActionWalletModel {
    @SerializedName("error_code")
    public String error_code = "";
    @SerializedName("error_msg")
    public String error_msg = "";
    @SerializedName("results")
    public ActionWalletResultModel results;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public ActionWalletResultModel getResults() {
        return results;
    }

    /**
     * Throws NullPointerException when the response had no results object.
     */
    public String getMessage(){
        return results.getMsg();
    }
}
