/*
 * Wraps the order_list array as OrderListResultModel entries; the constructor's empty Stack means
 * a missing order_list key yields an empty list, not null.
 */
package com.torbeza.model.product.orderlist;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class OrderListArrayModel {
    @SerializedName(value = "order_list")
    public List<OrderListResultModel> order_list ;

    public OrderListArrayModel() {
        this.order_list = new Stack<>();
    }

    public List<OrderListResultModel> getOrder_list() {
        return this.order_list;
    }
}
