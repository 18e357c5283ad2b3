/*
 * Gson fills the recipient name and the address parts of an order. Each is a string defaulting to
 * "", so the getters never return null for a missing key; the parts are not combined or checked
 * here.
 */
package com.torbeza.model.product.orderlist;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the shipping address of an order.
 */
public class OrderListAddressModel {
    @SerializedName(value = "name")
    public String name = "";
    @SerializedName(value = "address")
    public String address = "";
    /**
     * Second address line; "" also marks a missing key.
     */
    @SerializedName(value = "address2")
    public String address2 = "";
    @SerializedName(value = "city")
    public String city = "";
    @SerializedName(value = "state")
    public String state = "";
    @SerializedName(value = "country")
    public String country = "";
    /**
     * Kept as text, so leading zeros in a postal code are preserved.
     */
    @SerializedName(value = "zipcode")
    public String zipcode = "";

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getZipcode() {
        return zipcode;
    }
}
