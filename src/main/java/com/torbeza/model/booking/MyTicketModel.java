/*
 * Top-level Gson envelope for a ticket reply: an error code and message as strings, plus one
 * results object.
 */
package com.torbeza.model.booking;

import com.google.gson.annotations.SerializedName;

public class MyTicketModel {

    @SerializedName("error_code")
    private String error_code = "";

    @SerializedName("error_msg")
    private String error_msg = "";

    /**
     * Has no default, so it is null when the reply lacks the results key; check it before use.
     */
    @SerializedName("results")
    private MyTicketResultsModel results;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public MyTicketResultsModel getResults() {
        return results;
    }
}
