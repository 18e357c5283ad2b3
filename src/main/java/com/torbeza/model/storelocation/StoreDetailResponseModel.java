/*
 * Gson target for a store detail response. The error fields default to empty strings. results, a
 * list of StoreDetailModel, stays null rather than empty when the JSON has no results key.
 */
package com.torbeza.model.storelocation;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreDetailResponseModel {

    @SerializedName(value = "error_code")
    public String error_code = "";

    @SerializedName(value = "error_msg")
    public String error_msg = "";

    @SerializedName(value = "results")
    public List<StoreDetailModel> results;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<StoreDetailModel> getResults() {
        return results;
    }

}
