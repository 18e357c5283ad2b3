/*
 * Wraps a news detail reply: error code and message, plus a results list whose first entry
 * getNewsList hands back.
 */
package com.torbeza.model.news;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

/**
 * News (promotion) detail response.
 */
public class NewsModel {
    @SerializedName(value = "error_code")
    public String error_code = "";
    @SerializedName(value = "error_msg")
    public String error_msg = "";
    @SerializedName(value = "results")
    public List<NewsResultModel> results = new Stack<>();

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<NewsResultModel> getResults() {
        return results;
    }

    /**
     * Returns the first item only; throws IndexOutOfBoundsException when results is empty.
     */
    public NewsResultModel getNewsList() {
        return results.get(0);
    }
}
