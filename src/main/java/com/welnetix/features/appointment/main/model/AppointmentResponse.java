/*
 * Gson model for the appointment reply: an error code and message, which start empty so an absent
 * key leaves them non-null, plus the nested list.
 */
package com.welnetix.features.appointment.main.model;

import com.google.gson.annotations.SerializedName;

public class AppointmentResponse
{

    @SerializedName("error_code")
    public String errorCode = "";

    @SerializedName("error_msg")
    public String errorMsg = "";


    @SerializedName("results")
    public AppointmentListData results;


}
