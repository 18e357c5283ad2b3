/*
 * Top-level Gson target for a response with error_code and error_msg strings, plus a nested
 * BatteryTyreListModel under "results".
 */
package com.torbeza.model.product.TyreSizeModel;

import com.google.gson.annotations.SerializedName;

public class BatteryTyreModel
{
    /**
     * Both error fields default to empty strings, so a missing key reads as "". An explicit JSON
     * null still overwrites the default with null.
     */
    @SerializedName(value = "error_code")
    public String error_code = "";

    @SerializedName(value = "error_msg")
    public String error_msg = "";

    /**
     * Stays null when the response has no "results" key.
     */
    @SerializedName(value = "results")
    public BatteryTyreListModel results;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public BatteryTyreListModel getResults() {
        return results;
    }
}
