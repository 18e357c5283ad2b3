/*
 * Gson envelope for a booking summary reply: an error code and message, with the results object
 * mapped onto AppointmentObjModel.
 */
package com.torbeza.model.booking.booking_summary;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.appointment.AppointmentObjModel;

public class BookingSummaryModel {

    @SerializedName("error_code")
    private String error_code = "";

    @SerializedName("error_msg")
    private String error_msg = "";

    /**
     * Has no default, so it is null when the key is absent.
     */
    @SerializedName("results")
    private AppointmentObjModel results;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public AppointmentObjModel getResults() {
        return results;
    }
}
