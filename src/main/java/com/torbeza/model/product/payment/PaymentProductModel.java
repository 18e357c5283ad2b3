/*
 * Checkout payment summary read by Gson. It holds price figures, discount and item count as raw
 * strings, two requirement flags, the vender id and billing address fields, and the list of
 * payment methods. Getters return fields with no calculation, so price_final comes from the JSON
 * rather than being derived from price, markup and discount.
 */
package com.torbeza.model.product.payment;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class PaymentProductModel {
    @SerializedName(value = "price_retail")
    public String price_retail;
    @SerializedName(value = "price")
    public String price;
    @SerializedName(value = "price_final")
    public String price_final;
    @SerializedName(value = "item_count")
    public String item_count;
    @SerializedName(value = "price_markup")
    public String price_markup;
    @SerializedName(value = "discount_final")
    public String discount_final;

    /**
     * account_required is a primitive boolean, so it reads false when the key is absent.
     * accept_term_required is a string that callers must interpret themselves.
     */
    @SerializedName(value = "account_required")
    public boolean account_required;

    // JSON keys are mapped crosswise onto these two fields
    @SerializedName(value = "bill_address")
    public String vender_id;
    @SerializedName(value = "vender_id")
    public String bill_address;

    @SerializedName(value = "accept_term_required")
    public String accept_term_required;

    @SerializedName(value = "method")
    public List<MethodPaymentProductModel> method;

    /**
     * Gson creates the object through this constructor, so a missing method key leaves an empty
     * list rather than null.
     */
    public PaymentProductModel() {
        this.method = new Stack<>();
    }

    public String getPrice_retail() {
        return this.price_retail;
    }

    public String getPrice() {
        return this.price;
    }

    public String getPrice_final() {
        return this.price_final;
    }

    public String getItem_count() {
        return this.item_count;
    }

    public String getPrice_markup() {
        return this.price_markup;
    }

    public String getDiscount_final() {
        return this.discount_final;
    }

    public String getBill_address() {
        return bill_address;
    }

    public String getVender_id() {
        return vender_id;
    }

    public List<MethodPaymentProductModel> getMethod() {
        return this.method;
    }

    public boolean isAccount_required() {
        return account_required;
    }

    public String getAccept_term_required() {
        return accept_term_required;
    }
}
