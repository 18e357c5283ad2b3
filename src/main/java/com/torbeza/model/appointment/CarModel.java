/*
 * Car details nested in an appointment: six string fields for name, model, registration number,
 * brand, year and variant, each empty when its key is missing.
 */
package com.torbeza.model.appointment;

import com.google.gson.annotations.SerializedName;

public class CarModel {

    @SerializedName("car_name")
    private String car_name = "";

    @SerializedName("model")
    private String model = "";

    @SerializedName("register_number")
    private String register_number = "";

    @SerializedName("brand")
    private String brand = "";

    /**
     * The year is held as a string, so any numeric comparison needs parsing by the caller.
     */
    @SerializedName("year")
    private String year = "";

    @SerializedName("variant")
    private String variant = "";

    public String getCar_name() {
        return car_name;
    }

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

    public String getVariant() {
        return variant;
    }
}
