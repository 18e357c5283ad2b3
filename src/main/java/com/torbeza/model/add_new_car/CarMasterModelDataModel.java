/*
 * Reads the same car_master_data_list key as CarMasterDataModel, but as plain strings rather than
 * objects.
 */
package com.torbeza.model.add_new_car;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CarMasterModelDataModel {
    @SerializedName("car_master_data_list")
    private List<String> car_master_data_list;

    public List<String> getCar_master_data_list() {
        return car_master_data_list;
    }
}
