/*
 * One entry of the car master data list: a brand name, a brand id, a year and an id. Each is kept
 * as a string that stays empty when the JSON omits it.
 */
package com.torbeza.model.add_new_car;

import com.google.gson.annotations.SerializedName;

public class CarMasterDataListModel {

    @SerializedName("car_brand_name")
    private String car_brand_name = "";

    @SerializedName("car_brand_id")
    private String car_brand_id = "";

    @SerializedName("year")
    private String year = "";

    @SerializedName("id")
    private String id = "";

    public String getCar_brand_name() {
        return car_brand_name;
    }

    public String getCar_brand_id() {
        return car_brand_id;
    }

    public String getYear() {
        return year;
    }

    public String getId() {
        return id;
    }
}
