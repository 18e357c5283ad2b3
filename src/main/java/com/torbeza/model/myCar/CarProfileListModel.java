/*
 * Holds one car profile as Gson reads it from JSON. Each field is bound to its key through
 * SerializedName and exposed by a plain getter. String fields start empty and the two flags start
 * false, so a key missing from the response leaves those defaults in place. CarProfileModel uses
 * this type both for each list entry and for its single detail object.
 */
package com.torbeza.model.myCar;

import com.google.gson.annotations.SerializedName;

public class CarProfileListModel {

    @SerializedName("model")
    public String model = "";
    @SerializedName("image_url")
    public String image_url = "";
    @SerializedName("name")
    public String name = "";
    @SerializedName("year")
    public String year = "";
    @SerializedName("variant")
    public String variant = "";
    @SerializedName("car_profile_id")
    public String car_profile_id = "";
    @SerializedName("register_number")
    public String register_number = "";
    @SerializedName("master_car_data_id")
    public String master_car_data_id = "";
    @SerializedName("brand")
    public String brand = "";
    @SerializedName("brand_id")
    public String brand_id = "" ;
    /**
     * The JSON key is_favorite fills the Java field bookmark, which is read through isBookmark.
     * The annotation fixes the key, so renaming the field alone keeps the mapping intact.
     */
    @SerializedName("is_favorite")
    public boolean bookmark = false;
    @SerializedName("can_delete")
    public boolean can_delete = false;

    public String getModel() {
        return model;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getName() {
        return name;
    }

    public String getYear() {
        return year;
    }

    public String getVariant() {
        return variant;
    }

    public String getCar_profile_id() {
        return car_profile_id;
    }

    public String getRegister_number() {
        return register_number;
    }

    public String getMaster_car_data_id() {
        return master_car_data_id;
    }

    public String getBrand() {
        return brand;
    }

    public boolean isBookmark() {
        return bookmark;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public boolean isCan_delete() {
        return can_delete;
    }
}
