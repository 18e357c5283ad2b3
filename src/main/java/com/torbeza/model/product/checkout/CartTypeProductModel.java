/*
 * Holds two strings, refund and tos, read by Gson from their matching keys; both stay null when
 * absent.
 */
package com.torbeza.model.product.checkout;

import com.google.gson.annotations.SerializedName;

public class CartTypeProductModel {
    @SerializedName(value = "refund")
    public String refund;

    @SerializedName(value = "tos")
    public String tos;

    public String getTos() {
        return tos;
    }

    public String getRefund() {
        return refund;
    }
}
