/*
 * Gson maps a car's model, register number, brand and year from JSON keys onto these fields. All
 * are strings, so year is never parsed, and a missing key leaves an empty string.
 */
package com.torbeza.model.booking;

import com.google.gson.annotations.SerializedName;

public class CarModel {

    @SerializedName("model")
    private String model = "";

    @SerializedName("register_number")
    private String register_number = "";

    @SerializedName("brand")
    private String brand = "";

    @SerializedName("year")
    private String year = "";

    public String getModel() {
        return model;
    }

    public String getRegister_number() {
        return register_number;
    }

    public String getBrand() {
        return brand;
    }

    public String getYear() {
        return year;
    }
}
