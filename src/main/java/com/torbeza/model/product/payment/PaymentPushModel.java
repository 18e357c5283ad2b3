/*
 * Response envelope for a payment push, holding error_code and error_msg strings. Its results
 * field is a PaymentPushResultModel whose order_list holds entries with price fields and go,
 * success and fail URLs.
 */
package com.torbeza.model.product.payment;

import com.google.gson.annotations.SerializedName;

public class PaymentPushModel {
    @SerializedName(value = "error_code")
    public String error_code;
    @SerializedName(value = "error_msg")
    public String error_msg;
    @SerializedName(value = "results")
    public PaymentPushResultModel results;

    public String getError_code() {
        return this.error_code;
    }

    public String getError_msg() {
        return this.error_msg;
    }

    public PaymentPushResultModel getResults() {
        return this.results;
    }
}
