/*
 * Top-level response for the location dropdown call. The error code and message default to empty
 * strings, and results wraps the address list.
 */
package com.torbeza.model.location_dropdown;

import com.google.gson.annotations.SerializedName;

public class LocationDropdownModel {
    @SerializedName("error_code")
    public String error_code ="";

    @SerializedName("error_msg")
    public String error_msg = "" ;


    /**
     * This field has no initializer, so results is null when the response leaves out the "results"
     * key.
     */
    @SerializedName("results")
    public AddressListModel results ;


    public String getError_code(){
        return this.error_code ;
    }

    public String getError_msg(){
        return this.error_msg ;
    }

    public AddressListModel getResults(){
        return this.results ;
    }

}
