/*
 * One order entry in a payment push response, as read by Gson. It holds order ids, price figures
 * as raw strings, three URL strings named go, success and fail, and a raw_html string. Every
 * getter returns its stored field unchanged, and nothing here checks or opens the URLs.
 */
package com.torbeza.model.product.payment;

import com.google.gson.annotations.SerializedName;

public class PaymentPushOrderModel {
    @SerializedName(value = "go_url")
    public String go_url;
    @SerializedName(value = "order_id")
    public String order_id;
    @SerializedName(value = "price_retail")
    public String price_retail;
    @SerializedName(value = "price_shipping")
    public String price_shipping;
    @SerializedName(value = "price")
    public String price;
    /**
     * fail_url and success_url are separate keys, and nothing in this class chooses between them.
     */
    @SerializedName(value = "fail_url")
    public String fail_url;
    @SerializedName(value = "id")
    public String id;
    @SerializedName(value = "success_url")
    public String success_url;
    /**
     * raw_html holds markup text exactly as received; this class neither parses nor escapes it.
     */
    @SerializedName(value = "raw_html")
    public String raw_html;
    @SerializedName(value = "price_markup")
    public String price_markup;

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

    public String getGo_url() {
        return this.go_url;
    }

    public String getFail_url() {
        return this.fail_url;
    }

    public String getId() {
        return this.id;
    }

    public String getSuccess_url() {
        return this.success_url;
    }

    public String getRaw_html() {
        return this.raw_html;
    }

    public String getPrice_markup() {
        return this.price_markup;
    }
}
