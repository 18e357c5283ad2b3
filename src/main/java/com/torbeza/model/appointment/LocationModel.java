/*
 * Location nested in an appointment, with a phone number and a name. lat and lng arrive as strings
 * and must be parsed before they can be used as coordinates.
 */
package com.torbeza.model.appointment;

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
