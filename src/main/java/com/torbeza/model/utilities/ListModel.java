/*
 * Top-level paged list response. Gson fills the error fields and a ResultModel that holds the
 * paginator and shoppening_list.
 */
package com.torbeza.model.utilities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListModel {
    public String getErrormsg() {
        return error_msg;
    }

    public String getErrorcode() {
        return error_code;
    }

    public ResultModel getResults() {
        return results;
    }

    @SerializedName(value = "error_code")
    private String error_code = "";

    @SerializedName(value = "error_msg")
    private String error_msg = "";

    @SerializedName(value = "results")
    private ResultModel results = null;

    /**
     * Reads the list through results, so it throws NullPointerException when results is null,
     * which is its default.
     */
    public List<ShoppeningListModel> getResultShoppening() {
        return results.getShoppening_list();
    }

}
