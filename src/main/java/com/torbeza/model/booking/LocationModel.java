/*
 * Carries a location's latitude, longitude, phone and name as Gson-mapped strings. The coordinates
 * stay text, so any numeric use must parse them, and a missing key leaves an empty string.
 */
package com.torbeza.model.booking;

import com.google.gson.annotations.SerializedName;

public class LocationModel {

    @SerializedName("lat")
    private String lat = "";

    @SerializedName("lng")
    private String lng = "";

    @SerializedName("tel")
    private String tel = "";

    @SerializedName("name")
    private String name = "";

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getTel() {
        return tel;
    }

    public String getName() {
        return name;
    }
}
