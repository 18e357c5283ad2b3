/*
 * Envelope whose "order_data" key holds the OrderCheckOutModel; getOrderdata returns null when
 * that key is missing.
 */
package com.torbeza.model.product.checkout;

import com.google.gson.annotations.SerializedName;

public class OrderDataCheckOutModel {
    @SerializedName(value = "order_data")
    public OrderCheckOutModel order_data;

    public OrderCheckOutModel getOrderdata() {
        return order_data;
    }
}
