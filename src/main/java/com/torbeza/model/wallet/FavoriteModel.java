/*
 * Gson-mapped response with an error code and message, empty when absent, and a results object
 * wrapping the wallet list, null when absent.
 */
package com.torbeza.model.wallet;

import com.google.gson.annotations.SerializedName;

public class FavoriteModel {
    @SerializedName("error_code")
    public String error_code = "";
    @SerializedName("error_msg")
    public String error_msg = "";
    @SerializedName("results")
    public FavoriteResultModel results;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public FavoriteResultModel getResults() {
        return results;
    }
}
