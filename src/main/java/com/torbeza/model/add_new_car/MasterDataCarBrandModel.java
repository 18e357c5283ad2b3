/*
 * Response envelope whose results hold CarMasterDataListModel entries. error_code and error_msg
 * default to empty strings, and results defaults to null.
 */
package com.torbeza.model.add_new_car;

import com.google.gson.annotations.SerializedName;

public class MasterDataCarBrandModel {
    @SerializedName("error_code")
    private String error_code = "";

    @SerializedName("error_msg")
    private String error_msg = "";

    @SerializedName("results")
    private CarMasterDataModel results;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public CarMasterDataModel getResults() {
        return results;
    }
}
