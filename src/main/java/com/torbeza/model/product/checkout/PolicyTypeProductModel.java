/*
 * Two strings, tos and refund, mapped one to one from their JSON keys; each is null when its key
 * is absent.
 */
package com.torbeza.model.product.checkout;

import com.google.gson.annotations.SerializedName;

public class PolicyTypeProductModel {
    @SerializedName(value = "tos")
    public String tos;

    @SerializedName(value = "refund")
    public String refund;

    public String getRefund() {
        return refund;
    }

    public String getTos() {
        return tos;
    }
}
