/*
 * Groups a list of car profiles and one detailed profile, both built from CarProfileListModel;
 * either getter returns null when its key is absent from the JSON.
 */
package com.torbeza.model.myCar;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CarProfileModel {

    @SerializedName("car_profile_list")
    private List<CarProfileListModel> car_profile_list;

    @SerializedName("car_detail")
    private CarProfileListModel car_detail;

    public List<CarProfileListModel> getCar_profile_list() {
        return car_profile_list;
    }

    public CarProfileListModel getCar_detail() {
        return car_detail;
    }
}
