/*
 * Holds the car_master_data_list array as CarMasterDataListModel entries. It stays null when the
 * key is absent.
 */
package com.torbeza.model.add_new_car;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CarMasterDataModel {
    @SerializedName("car_master_data_list")
    private List<CarMasterDataListModel> car_master_data_list;

    public List<CarMasterDataListModel> getCar_master_data_list() {
        return car_master_data_list;
    }
}
