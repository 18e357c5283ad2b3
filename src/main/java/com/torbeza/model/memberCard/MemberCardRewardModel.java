/*
 * Reward detail response envelope. The error code and message default to empty, and results holds
 * a single MemberCardRewardDetailModel.
 */
package com.torbeza.model.memberCard;

import com.google.gson.annotations.SerializedName;

public class MemberCardRewardModel {

    @SerializedName("error_code")
    public String error_code = "" ;

    @SerializedName("error_msg")
    public String error_msg = "" ;

    /**
     * Holds one object, not a list, and is null when the key is missing.
     */
    @SerializedName("results")
    public MemberCardRewardDetailModel results ;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public MemberCardRewardDetailModel getResults() {
        return results;
    }
}
