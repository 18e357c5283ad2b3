/*
 * Gson model for one appointment, holding only its start time as text.
 */
package com.welnetix.features.appointment.main.model;

import com.google.gson.annotations.SerializedName;

public class AppointmentSlot {

    @SerializedName("time_start")
    public String timeStart;


}
