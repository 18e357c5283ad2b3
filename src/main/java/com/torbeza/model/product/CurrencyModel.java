/*
 * Reads the JSON key "short" into short_name, because short is a Java keyword and cannot be a
 * field name.
 */
package com.torbeza.model.product;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the currency of a price format.
 */
public class CurrencyModel {
    @SerializedName(value = "short")
    public String short_name = "";

    public String getShort() {
        return short_name;
    }
}
