/*
 * Gson envelope for a time-selection reply: an error code, a message, and a results object that
 * carries the per-date slot lists.
 */
package com.torbeza.model.booking.time;

import com.google.gson.annotations.SerializedName;

public class SelectedTimeModel {

    @SerializedName("error_code")
    private String error_code = "";

    @SerializedName("error_msg")
    private String error_msg = "";

    /**
     * Null when the reply omits results.
     */
    @SerializedName("results")
    private DatetimeListModel results;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public DatetimeListModel getResults() {
        return results;
    }
}
