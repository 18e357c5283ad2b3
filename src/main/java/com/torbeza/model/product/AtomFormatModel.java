package com.torbeza.model.product;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the format block of an atom or an order.
 */
public class AtomFormatModel {
    @SerializedName(value = "currency")
    public CurrencyModel currency;

    public CurrencyModel getCurrency() {
        return currency;
    }

    public String getCurrencyShort() {
        return currency.getShort();
    }
}
