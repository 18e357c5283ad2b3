/*
 * Response envelope for viewing a single order. It holds error_code, error_msg and one
 * OrderViewResultModel under results, not a list as in OrderListModel. Fields stay null when their
 * keys are absent.
 */
package com.torbeza.model.product.orderlist;

import com.google.gson.annotations.SerializedName;

public class OrderViewModel {
    @SerializedName(value = "error_code")
    public String error_code;
    @SerializedName(value = "error_msg")
    public String error_msg;
    @SerializedName(value = "results")
    public OrderViewResultModel results;

    public OrderViewResultModel getResults() {
        return this.results;
    }

    public String getError_msg() {
        return this.error_msg;
    }

    public String getError_code() {
        return this.error_code;
    }
}
