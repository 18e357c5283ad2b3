/*
 * Holds one appointment from the home widgets response: its id, code, register number, date-time
 * string and the services booked in it. Every field starts empty, so a missing key reads as "" or
 * an empty list rather than null.
 */
package com.torbeza.model.homeWidgets;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class HomeAppointmentObjModel {
    @SerializedName("service_list")
    public List<ServiceObjModel> service_list = new Stack<>();
    @SerializedName("register_number")
    public String register_number = "";
    @SerializedName("appointment_id")
    public String appointment_id = "";
    @SerializedName("code")
    public String code = "";
    /**
     * The date-time stays the raw string from the JSON. Nothing here parses or checks its format.
     */
    @SerializedName("datetime")
    public String datetime = "";

    public List<ServiceObjModel> getService_list() {
        return service_list;
    }

    public String getRegister_number() {
        return register_number;
    }

    public String getCode() {
        return code;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getAppointment_id() {
        return appointment_id;
    }
}
