/*
 * Gson model that wraps one appointment slot under the JSON key "data".
 */
package com.welnetix.features.appointment.main.model;

import com.google.gson.annotations.SerializedName;

public class AppointmentDataWrapper {

    @SerializedName("data")
    public AppointmentSlot data;

}
