/*
 * Top-level store list response with private fields filled by Gson. The error fields default to
 * empty strings, and results stays null when the JSON lacks it.
 */
package com.torbeza.model.storelocation;

import com.google.gson.annotations.SerializedName;

public class StoreListResponseModel {

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public StoreListResultModel getResults() {
        return results;
    }

    @SerializedName(value = "error_code")
    private String error_code = "";

    @SerializedName(value = "error_msg")
    private String error_msg = "";

    @SerializedName(value = "results")
    private StoreListResultModel results;
}
