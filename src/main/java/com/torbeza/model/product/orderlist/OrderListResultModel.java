/*
 * Represents one order in the order list response as Gson reads it. It has string fields for ids,
 * status, prices, creation time and item count, plus nested format and address objects. Every
 * price, count and time value is kept as the raw JSON string, so callers must parse it themselves.
 */
package com.torbeza.model.product.orderlist;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.product.checkout.FormatProductModel;

public class OrderListResultModel {
    @SerializedName(value = "status")
    public String status;
    /**
     * Shipping, retail and base price come from separate keys, and this class does no arithmetic
     * between them.
     */
    @SerializedName(value = "price_shipping")
    public String price_shipping;
    @SerializedName(value = "format")
    public FormatProductModel format;
    @SerializedName(value = "order_id")
    public String order_id;
    @SerializedName(value = "price_retail")
    public String price_retail;
    @SerializedName(value = "price")
    public String price;
    /**
     * Both id and order_id are read from different JSON keys, and nothing here relates one to the
     * other.
     */
    @SerializedName(value = "id")
    public String id;
    @SerializedName(value = "time_created")
    public String time_created;
    @SerializedName(value = "address")
    public OrderListAddressModel address;
    @SerializedName(value = "item_count")
    public String item_count;

    public String getStatus() {
        return this.status;
    }

    public FormatProductModel getFormat() {
        return this.format;
    }

    public String getPrice_shipping() {
        return this.price_shipping;
    }

    public String getPrice_retail() {
        return this.price_retail;
    }

    public String getOrder_id() {
        return this.order_id;
    }

    public String getPrice() {
        return this.price;
    }

    public String getId() {
        return this.id;
    }

    public String getTime_created() {
        return this.time_created;
    }

    public String getItem_count() {
        return this.item_count;
    }

    public OrderListAddressModel getAddress() {
        return this.address;
    }
}
