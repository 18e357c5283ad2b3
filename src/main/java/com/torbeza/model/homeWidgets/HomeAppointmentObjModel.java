package com.torbeza.model.homeWidgets;

import com.google.gson.a.c;

import java.util.List;
import java.util.Stack;

/**
 * One appointment shown on the home screen, with its booked services.
 */
public class HomeAppointmentObjModel {
    @c(a = "service_list")
    public List<ServiceObjModel> service_list = new Stack<>();
    @c(a = "register_number")
    public String register_number = "";
    @c(a = "appointment_id")
    public String appointment_id = "";
    @c(a = "code")
    public String code = "";
    @c(a = "datetime")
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
