/*
 * Root of a checkout order as Gson reads it: an id string, nested format, price, setting and
 * shipping objects, and three lists of cart lines, payments and policies. The single objects stay
 * null when their keys are absent. The lists start empty and are replaced by Gson-built lists when
 * present.
 */
package com.torbeza.model.product.checkout;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.product.payment.PaymentProductModel;

import java.util.List;
import java.util.Stack;

public class OrderCheckOutModel {
    @SerializedName(value = "id")
    public String id;

    @SerializedName(value = "format")
    public FormatProductModel format;

    @SerializedName(value = "price")
    public PriceProductModel price;

    @SerializedName(value = "cart")
    public List<CartProductModel> cart = new Stack<CartProductModel>();

    @SerializedName(value = "payment")
    public List<PaymentProductModel> payment = new Stack<PaymentProductModel>();

    @SerializedName(value = "setting")
    public SettingProductModel setting;

    @SerializedName(value = "shipping")
    public ShippingProductModel shipping;

    @SerializedName(value = "policy")
    public List<PolicyProductModel> policy = new Stack<PolicyProductModel>();

    public FormatProductModel getFormat() {
        return format;
    }

    public PriceProductModel getPrice() {
        return price;
    }

    public List<CartProductModel> getCart() {
        return cart;
    }

    public List<PaymentProductModel> getPayment() {
        return payment;
    }

    public SettingProductModel getSetting() {
        return setting;
    }

    public ShippingProductModel getShipping() {
        return shipping;
    }

    public List<PolicyProductModel> getPolicy() {
        return policy;
    }

    /**
     * Returns only the first policy. It throws IndexOutOfBoundsException when the list is empty
     * and NullPointerException when "policy" was JSON null, so check getPolicy() first.
     */
    public PolicyProductModel getPolicyObj() {
        return policy.get(0);
    }

    public String getId() {
        return id;
    }
}
