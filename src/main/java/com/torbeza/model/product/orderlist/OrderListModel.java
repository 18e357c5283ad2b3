/*
 * Top-level order list response that Gson fills with error_code, error_msg and the nested results
 * wrapper, whose getter leads to the per-order entries. There is no constructor with defaults, so
 * any key absent from the JSON leaves its field null.
 */
package com.torbeza.model.product.orderlist;

import com.google.gson.annotations.SerializedName;

public class OrderListModel {
    @SerializedName(value = "error_code")
    public String error_code;
    @SerializedName(value = "error_msg")
    public String error_msg;
    @SerializedName(value = "results")
    public OrderListArrayModel results;

    public OrderListArrayModel getResults() {
        return this.results;
    }

    public String getError_msg() {
        return this.error_msg;
    }

    public String getError_code() {
        return this.error_code;
    }
}
