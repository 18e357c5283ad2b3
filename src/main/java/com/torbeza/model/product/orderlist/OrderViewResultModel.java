/*
 * Holds the details of one order as Gson reads them. It has the same string fields, format and
 * address as an OrderListResultModel entry, plus the order_item list of CartProductModel line
 * items. Prices, counts and the creation time stay raw JSON strings for callers to parse.
 */
package com.torbeza.model.product.orderlist;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.product.checkout.FormatProductModel;
import com.torbeza.model.product.checkout.CartProductModel;

import java.util.List;
import java.util.Stack;

public class OrderViewResultModel {
    @SerializedName(value = "status")
    public String status;
    @SerializedName(value = "price_shipping")
    public String price_shipping;
    @SerializedName(value = "order_id")
    public String order_id;
    @SerializedName(value = "price")
    public String price;
    @SerializedName(value = "time_created")
    public String time_created;
    @SerializedName(value = "id")
    public String id;
    /**
     * Line items reuse the cart item model, so an order's items have the same shape as cart
     * entries.
     */
    @SerializedName(value = "order_item")
    public List<CartProductModel> order_item;
    @SerializedName(value = "price_retail")
    public String price_retail;
    @SerializedName(value = "item_count")
    public String item_count;
    @SerializedName(value = "format")
    public FormatProductModel format;
    /**
     * The address uses the same type as the address in OrderListResultModel.
     */
    @SerializedName(value = "address")
    public OrderListAddressModel address;

    /**
     * Gson builds instances through this no-argument constructor, so an order with no order_item
     * key reports an empty list rather than null.
     */
    public OrderViewResultModel() {
        this.order_item = new Stack<>();
    }

    public String getStatus() {
        return this.status;
    }

    public String getPrice_shipping() {
        return this.price_shipping;
    }

    public String getOrder_id() {
        return this.order_id;
    }

    public String getPrice() {
        return this.price;
    }

    public String getTime_created() {
        return this.time_created;
    }

    public String getId() {
        return this.id;
    }

    public String getPrice_retail() {
        return this.price_retail;
    }

    public String getItem_count() {
        return this.item_count;
    }

    public FormatProductModel getFormat() {
        return this.format;
    }

    public OrderListAddressModel getAddress() {
        return this.address;
    }

    public List<CartProductModel> getOrder_item() {
        return this.order_item;
    }
}
