/*
 * Pairs a vender_id string with a PolicyTypeProductModel holding its tos and refund texts;
 * OrderCheckOutModel keeps a list of these.
 */
package com.torbeza.model.product.checkout;

import com.google.gson.annotations.SerializedName;

public class PolicyProductModel {
    @SerializedName(value = "vender_id")
    public String vender_id;

    @SerializedName(value = "type")
    public PolicyTypeProductModel type;

    public PolicyTypeProductModel getType() {
        return type;
    }

    public String getVender_id() {
        return vender_id;
    }
}
