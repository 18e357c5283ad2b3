/*
 * Gson fills this reply, and StampCardService reads results only when error_code equals "0", so an
 * absent error_code, left as "", always takes the error path.
 */
package com.welnetix.features.stampcard.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

/**
 * Stamp card status reply (/status/ with is_collect=t): the user's collected cards.
 */
public class StampCardStatusModel {
    @SerializedName(value = "error_code")
    public String error_code = "";
    @SerializedName(value = "error_msg")
    public String error_msg = "";
    @SerializedName(value = "results")
    public List<StampCardStatusCollectModel> results = new Stack<>();

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<StampCardStatusCollectModel> getResults() {
        return results;
    }
}
