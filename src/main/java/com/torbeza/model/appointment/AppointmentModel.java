/*
 * Response envelope for appointments: an error code and message, plus an AppointmentListModel that
 * carries both the appointment list and the service history list.
 */
package com.torbeza.model.appointment;

import com.google.gson.annotations.SerializedName;

public class AppointmentModel {

    @SerializedName("error_code")
    private String error_code = "";

    @SerializedName("error_msg")
    private String error_msg = "";

    @SerializedName("results")
    private AppointmentListModel results;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public AppointmentListModel getResults() {
        return results;
    }
}
