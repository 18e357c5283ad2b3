/*
 * Reward response envelope. The error fields default to empty strings and results to an empty
 * Stack, so a key missing from the JSON keeps these defaults instead of null.
 */
package com.torbeza.model.reward;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class RewardModel {
    @SerializedName(value = "error_code")
    public String error_code = "";
    @SerializedName(value = "error_msg")
    public String error_msg = "";
    @SerializedName(value = "results")
    public List<RewardResultModel> results = new Stack<>();

    public RewardModel() {
    }

    public String getError_code() {
        return this.error_code;
    }

    public String getError_msg() {
        return this.error_msg;
    }

    public List<RewardResultModel> getResults() {
        return this.results;
    }

    /**
     * Returns only the first reward; get(0) throws IndexOutOfBoundsException when results is
     * empty.
     */
    public RewardResultModel getRewardList() {
        return this.results.get(0);
    }

}
