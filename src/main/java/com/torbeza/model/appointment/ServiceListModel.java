/*
 * Service block of an appointment: a full name string and a list of ServiceObjModel items. The
 * list starts as an empty Stack, so a missing key yields no entries.
 */
package com.torbeza.model.appointment;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class ServiceListModel {

    @SerializedName("service_full_name")
    private String service_full_name = "";

    @SerializedName("service_list")
    public List<ServiceObjModel> service_list = new Stack<>();

    public List<ServiceObjModel> getService_list() {
        return service_list;
    }

    public String getService_full_name() {
        return service_full_name;
    }
}
