/*
 * Holds two lists of AppointmentObjModel, decoded from the appointment_list and
 * service_history_list keys. Each starts as an empty Stack, so a missing key leaves an empty list
 * rather than null.
 */
package com.torbeza.model.appointment;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class AppointmentListModel {

    @SerializedName("appointment_list")
    public List<AppointmentObjModel> appointment_list = new Stack<>();

    @SerializedName("service_history_list")
    public List<AppointmentObjModel> service_history_list = new Stack<>();

    public List<AppointmentObjModel> getAppointment_list() {
        return appointment_list;
    }

    public List<AppointmentObjModel> getService_history_list() {
        return service_history_list;
    }
}
