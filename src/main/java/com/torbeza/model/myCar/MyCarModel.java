/*
 * Wraps a car-profile response: an error code and message that stay empty strings when their keys
 * are missing, plus a results object that stays null then.
 */
package com.torbeza.model.myCar;

import com.google.gson.annotations.SerializedName;

public class MyCarModel {
    @SerializedName("error_code")
    private String error_code = "";
    @SerializedName("error_msg")
    private String error_msg = "";
    @SerializedName("results")
    private CarProfileModel results;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public CarProfileModel getResults() {
        return results;
    }
}
