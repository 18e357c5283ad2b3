/*
 * Holds a single country_id string for one shipping list entry; it is null when the key is absent.
 */
package com.torbeza.model.product.checkout;

import com.google.gson.annotations.SerializedName;

public class ShippingListCountryProductModel {
    @SerializedName(value = "country_id")
    public String country_id;

    public String getCountry_id() {
        return country_id;
    }
}
