/*
 * Describes one car on the home screen: model, name, year, registration number, two ids and an
 * image. Gson fills it through the no-argument constructor, so its text fields hold "" when their
 * keys are absent.
 */
package com.torbeza.model.homeWidgets;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ImageUrlModel;

public class HomeCarListModel {
    @SerializedName("car_model")
    public String car_model = "";
    @SerializedName("car_name")
    public String car_name = "";
    /**
     * The year is a string, not a number, so whatever the server sends is kept unchanged.
     */
    @SerializedName("car_year")
    public String car_year = "";
    @SerializedName("car_id")
    public String car_id = "";
    @SerializedName("car_profile_id")
    public String car_profile_id = "";
    @SerializedName("car_register_number")
    public String car_register_number = "";
    /**
     * Unlike the text fields, the image starts null, so check it before reading its URL.
     */
    @SerializedName("car_image_url")
    public ImageUrlModel car_image_url = null;

    public HomeCarListModel() {
    }

    public String getCar_model() {
        return car_model;
    }

    public String getCar_name() {
        return car_name;
    }

    public String getCar_year() {
        return car_year;
    }

    public String getCar_id() {
        return car_id;
    }

    public String getCar_register_number() {
        return car_register_number;
    }

    public ImageUrlModel getCar_image_url() {
        return car_image_url;
    }

    public String getCar_profile_id() {
        return car_profile_id;
    }
}
