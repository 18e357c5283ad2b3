/*
 * Gson model of where an appointment takes place: latitude, longitude, name and phone, each read
 * from the JSON key of the same name.
 */
package com.welnetix.features.appointment.detail.model;

import com.google.gson.annotations.SerializedName;

/**
 * Coordinates are kept as strings, so a caller must parse them before using them as numbers.
 */
public class AppointmentLocation {
    @SerializedName("lat")
    public String lat;
    @SerializedName("lng")
    public String lng;
    @SerializedName("name")
    public String name;
    @SerializedName("tel")
    public String tel;
}
