/*
 * Gson model of the checkout reply: error code and message, and results parsed as one
 * OrderDataCheckOutModel object rather than a list.
 */
package com.torbeza.model.product;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.product.checkout.OrderDataCheckOutModel;

/**
 * Checkout data response: the order being checked out.
 */
public class CheckoutDataProductModel {
    @SerializedName(value = "error_code")
    public String error_code = "";
    @SerializedName(value = "error_msg")
    public String error_msg = "";
    /**
     * No default; null when the reply omits results.
     */
    @SerializedName(value = "results")
    public OrderDataCheckOutModel results;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public OrderDataCheckOutModel getResults() {
        return results;
    }
}
