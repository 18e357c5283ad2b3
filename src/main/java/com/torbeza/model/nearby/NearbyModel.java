/*
 * Wraps a nearby-places response. Unlike the other response wrappers, its error fields have no
 * empty-string default, so all three getters return null for missing keys.
 */
package com.torbeza.model.nearby;

import com.google.gson.annotations.SerializedName;

public class NearbyModel {
    @SerializedName("error_code")
    public String error_code;
    @SerializedName("error_msg")
    public String error_msg;
    @SerializedName("results")
    public NearbyResultListModel results;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public NearbyResultListModel getResults() {
        return results;
    }
}
