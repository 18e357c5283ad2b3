/*
 * Shipping part of an order: form fields as FormItemObject from the formcustom package, and
 * country entries as ShippingListCountryProductModel.
 */
package com.torbeza.model.product.checkout;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.formcustom.FormItemObject;

import java.util.List;
import java.util.Stack;

public class ShippingProductModel {
    /**
     * Both lists start empty, so absent keys yield empty lists, while a JSON null replaces them
     * with null.
     */
    @SerializedName(value = "form_list")
    public List<FormItemObject> form_list = new Stack<FormItemObject>();

    @SerializedName(value = "shipping_list")
    public List<ShippingListCountryProductModel> shipping_list = new Stack<ShippingListCountryProductModel>();

    public List<FormItemObject> getForm_list() {
        return form_list;
    }

    public List<ShippingListCountryProductModel> getShipping_list() {
        return shipping_list;
    }
}
