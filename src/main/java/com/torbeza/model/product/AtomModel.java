/*
 * Gson fills one atom's id, its prices, its price format and the list of variant ids it combines;
 * the getters return all of them unchanged.
 */
package com.torbeza.model.product;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.product.checkout.FormatProductModel;

import java.util.List;
import java.util.Stack;

/**
 * Gson model for one atom (a sellable variant combination) of a product.
 */
public class AtomModel {
    @SerializedName(value = "id")
    public String id = "";
    /**
     * Prices are kept as text, with "" as the missing-key default rather than 0.
     */
    @SerializedName(value = "price")
    public String price = "";
    @SerializedName(value = "price_retail")
    public String price_retail = "";
    @SerializedName(value = "format")
    public FormatProductModel format;
    /**
     * Empty list by default; each entry names one variant_id.
     */
    @SerializedName(value = "variant")
    public List<AtomVariantModel> variant = new Stack<>();

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_retail() {
        return price_retail;
    }

    public FormatProductModel getFormat() {
        return format;
    }

    public List<AtomVariantModel> getVariant() {
        return variant;
    }
}
