/*
 * Wraps the order_list of PaymentPushOrderModel entries, which the constructor starts as an empty
 * list.
 */
package com.torbeza.model.product.payment;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class PaymentPushResultModel {
    @SerializedName(value = "order_list")
    public List<PaymentPushOrderModel> order_list;

    public PaymentPushResultModel() {
        this.order_list = new Stack<>();
    }

    public List<PaymentPushOrderModel> getOrder_list() {
        return this.order_list;
    }

    /**
     * Returns only the first entry. On an empty list, get(0) throws IndexOutOfBoundsException, so
     * check getOrder_list() first.
     */
    public PaymentPushOrderModel getOrderlistResult() {
        return order_list.get(0);
    }
}
