/*
 * Wraps a web content response: an error code and message, plus an AboutResultModel whose html and
 * url the shortcut getters read straight out of results.
 */
package com.torbeza.model.about;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.LanguageModel;

public class WebModel {

    @SerializedName("error_code")
    public String error_code = "";

    @SerializedName("error_msg")
    public String error_msg = "";

    public String raw_results;

    @SerializedName("results")
    public AboutResultModel results;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public AboutResultModel getResults() {
        return results;
    }

    /**
     * Reads through results, so results must be non-null before this, getURL or getRaw_results is
     * called.
     */
    public LanguageModel gethtml() {
        return results.getHtml();
    }

    public LanguageModel getURL() {
        return results.getUrl();
    }

    /**
     * Each call overwrites raw_results with results.toString(), which replaces any value Gson read
     * under the raw_results key.
     */
    public String getRaw_results() {
        raw_results = results.toString();
        return raw_results;
    }
}
