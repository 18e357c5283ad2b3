/*
 * Wraps the appointment record that Gson reads from the JSON "data" key.
 */
package com.welnetix.features.appointment.detail.model;

import com.google.gson.annotations.SerializedName;

public class AppointmentDetailResponse {
    @SerializedName("data")
    public AppointmentInfo data;
}
