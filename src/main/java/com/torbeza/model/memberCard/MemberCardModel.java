/*
 * Member card response envelope. The error code and message default to empty, and results holds
 * the card details in MemberCardResultsModel.
 */
package com.torbeza.model.memberCard;

import com.google.gson.annotations.SerializedName;

public class MemberCardModel {

    @SerializedName("error_code")
    public String error_code = "" ;

    @SerializedName("error_msg")
    public String error_msg = "" ;

    /**
     * Null when the response leaves out "results".
     */
    @SerializedName("results")
    public MemberCardResultsModel results ;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public MemberCardResultsModel getResults() {
        return results;
    }
}
