/*
 * Holds four setting strings for an order: payment_flow and the policy, shipping and format
 * settings, each copied as-is from its JSON key. Nothing here interprets the values or supplies
 * defaults, so any of them may be null when the response omits it.
 */
package com.torbeza.model.product.checkout;

import com.google.gson.annotations.SerializedName;

public class SettingProductModel {
    @SerializedName(value = "payment_flow")
    public String payment_flow;

    @SerializedName(value = "policy_setting")
    public String policy_setting;

    @SerializedName(value = "shipping_setting")
    public String shipping_setting;

    @SerializedName(value = "format_setting")
    public String format_setting;

    public String getPolicy_setting() {
        return policy_setting;
    }

    public String getPayment_flow() {
        return payment_flow;
    }

    public String getFormat_setting() {
        return format_setting;
    }

    public String getShipping_setting() {
        return shipping_setting;
    }
}
