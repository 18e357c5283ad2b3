/*
 * Order-level totals, read as raw strings with no arithmetic or parsing in this class.
 */
package com.torbeza.model.product.checkout;

import com.google.gson.annotations.SerializedName;

public class PriceProductModel {
    /**
     * Every field here defaults to an empty string, so a missing key gives "" instead of null,
     * though an explicit JSON null still sets null. Parsing "" as a number fails, so callers
     * should check for empty text.
     */
    @SerializedName(value = "price_retail")
    public String price_retail = "";

    @SerializedName(value = "price")
    public String price = "";

    @SerializedName(value = "price_final")
    public String price_final = "";

    @SerializedName(value = "price_markup")
    public String price_markup = "";

    @SerializedName(value = "discount_final")
    public String discount_final = "";

    @SerializedName(value = "item_count")
    public String item_count = "";

    public String getPrice_retail() {
        return price_retail;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_final() {
        return price_final;
    }

    public String getItem_count() {
        return item_count;
    }

    public String getDiscount_final() {
        return discount_final;
    }

    public String getPrice_markup() {
        return price_markup;
    }
}
