/*
 * Groups the order's measurement and currency settings, which are delegated to MeasurementModel
 * and CurrencyModel from the product package. Either one is null when its key is missing.
 */
package com.torbeza.model.product.checkout;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.product.CurrencyModel;
import com.torbeza.model.product.MeasurementModel;

public class FormatProductModel {
    @SerializedName(value = "measurement")
    public MeasurementModel measurement;

    @SerializedName(value = "currency")
    public CurrencyModel currency;

    public CurrencyModel getCurrency() {
        return currency;
    }

    public MeasurementModel getMeasurement() {
        return measurement;
    }
}
