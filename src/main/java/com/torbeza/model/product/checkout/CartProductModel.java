/*
 * Holds one cart line as Gson reads it from the checkout response. Every scalar, counts and prices
 * included, arrives as a String and is not parsed here. Callers must convert values before doing
 * arithmetic, and must handle null when a key is absent, since these fields have no defaults. The
 * nested variant list and default_info object come from VariantProductModel and
 * DefaultInfoProductModel.
 */
package com.torbeza.model.product.checkout;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class CartProductModel {
    @SerializedName(value = "atom_id")
    public String atom_id;

    /**
     * Kept as text: a value such as "2" must be parsed by the caller before any numeric use.
     */
    @SerializedName(value = "count")
    public String count;

    @SerializedName(value = "discount")
    public String discount;

    @SerializedName(value = "id")
    public String id;

    @SerializedName(value = "name")
    public String name;

    /**
     * The price-like fields below are separate raw strings; nothing here derives one from another
     * or checks that they agree.
     */
    @SerializedName(value = "price")
    public String price;

    @SerializedName(value = "price_final")
    public String price_final;

    @SerializedName(value = "price_markup")
    public String price_markup;

    @SerializedName(value = "price_retail")
    public String price_retail;

    @SerializedName(value = "price_total")
    public String price_total;

    @SerializedName(value = "refund")
    public String refund;

    @SerializedName(value = "shoppening_id")
    public String shoppening_id;

    @SerializedName(value = "sku")
    public String sku;

    @SerializedName(value = "tax")
    public String tax;

    @SerializedName(value = "vender_id")
    public String vender_id;

    /**
     * Empty by default, so a missing "variant" key yields an empty list; a JSON null still sets it
     * to null.
     */
    @SerializedName(value = "variant")
    public List<VariantProductModel> variant = new Stack<VariantProductModel>();

    /**
     * Null when the line has no "default_info" object, so guard against null before reading its
     * image strings.
     */
    @SerializedName(value = "default_info")
    public DefaultInfoProductModel default_info;

    public String getShoppening_id() {
        return shoppening_id;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice_total() {
        return price_total;
    }

    public String getName() {
        return name;
    }

    public String getPrice_retail() {
        return price_retail;
    }

    public String getPrice() {
        return price;
    }

    public String getRefund() {
        return refund;
    }

    public String getTax() {
        return tax;
    }

    public String getPrice_final() {
        return price_final;
    }

    public String getPrice_markup() {
        return price_markup;
    }

    public String getDiscount() {
        return discount;
    }

    public String getAtom_id() {
        return atom_id;
    }

    public String getVender_id() {
        return vender_id;
    }

    public String getId() {
        return id;
    }

    public String getCount() {
        return count;
    }

    public List<VariantProductModel> getVariant() {
        return variant;
    }

    public DefaultInfoProductModel getDefault_info() {
        return default_info;
    }
}
