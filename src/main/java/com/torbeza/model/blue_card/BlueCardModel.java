/*
 * Response envelope for card data: an error code, a message and a BlueCardResultsModel.
 */
package com.torbeza.model.blue_card;

import com.google.gson.annotations.SerializedName;

public class BlueCardModel {

    /**
     * Unlike the other envelopes, these fields have no empty default, so a missing key leaves
     * null.
     */
    @SerializedName("error_code")
    public String error_code;

    @SerializedName("error_msg")
    public String error_msg;

    @SerializedName("results")
    public BlueCardResultsModel results;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public BlueCardResultsModel getResults() {
        return results;
    }
}
