/*
 * Gson model for the "appointment_list" array, where each element wraps one slot.
 */
package com.welnetix.features.appointment.main.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppointmentListData {


    @SerializedName("appointment_list")
    public List<AppointmentDataWrapper> appointments;

}
