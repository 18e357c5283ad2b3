/*
 * Gson target for a share response whose results object wraps a URL. getUrl reaches through
 * results to return that URL.
 */
package com.torbeza.model.share;

import com.google.gson.annotations.SerializedName;

public class ShareSocialModel {

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public ShareUrlModel getResults() {
        return results;
    }

    @SerializedName(value = "error_code")
    public String error_code = "";

    @SerializedName(value = "error_msg")
    public String error_msg = "";

    @SerializedName(value = "results")
    public ShareUrlModel results;

    /**
     * Delegates to results, so it throws NullPointerException when the response had no results
     * object.
     */
    public String getUrl() {
        return results.getUrl();
    }

}
