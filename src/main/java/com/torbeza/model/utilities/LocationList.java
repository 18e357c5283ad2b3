/*
 * One location entry with contact, address, coordinates and type. All fields are private Strings
 * that Gson fills from matching keys and that are read only through getters. Every field defaults
 * to "", so a missing key yields an empty string rather than null. lat and lng stay text, so any
 * numeric use has to parse them first.
 */
package com.torbeza.model.utilities;

import com.google.gson.annotations.SerializedName;

public class LocationList {

    public String getTel() {
        return tel;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getType_display() {
        return type_display;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    @SerializedName(value = "tel")
    private String tel = "";

    @SerializedName(value = "name")
    private String name = "";
    @SerializedName(value = "address")
    private String address = "";

    @SerializedName(value = "lat")
    private String lat = "";
    @SerializedName(value = "lng")
    private String lng = "";
    @SerializedName(value = "type_display")
    private String type_display = "";
    @SerializedName(value = "type")
    private String type = "";
    @SerializedName(value = "id")
    private String id = "";

}
