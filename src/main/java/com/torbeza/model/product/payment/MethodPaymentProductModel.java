/*
 * Describes one entry of PaymentProductModel's method list as Gson reads it: ids, a name, detail
 * text, an account name and an enable flag. The flag is a string, not a boolean, so callers
 * compare its text rather than testing it directly.
 */
package com.torbeza.model.product.payment;

import com.google.gson.annotations.SerializedName;

public class MethodPaymentProductModel {
    @SerializedName(value = "account_name")
    public String account_name;
    @SerializedName(value = "enable")
    public String enable;
    @SerializedName(value = "name")
    public String name;
    @SerializedName(value = "detail")
    public String detail;
    @SerializedName(value = "id")
    public String id;
    @SerializedName(value = "payment_type_id")
    public String payment_type_id;

    public String getEnable() {
        return this.enable;
    }

    public String getName() {
        return this.name;
    }

    public String getDetail() {
        return this.detail;
    }

    public String getId() {
        return this.id;
    }

    public String getPayment_type_id() {
        return this.payment_type_id;
    }

    public String getAccount_name() {
        return this.account_name;
    }
}
