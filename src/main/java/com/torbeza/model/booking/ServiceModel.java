/*
 * Wraps the single full-name string that Gson reads from a ticket's "service" object; it is empty
 * when absent.
 */
package com.torbeza.model.booking;

import com.google.gson.annotations.SerializedName;

public class ServiceModel {

    @SerializedName("service_full_name")
    private String service_full_name = "";

    public String getService_full_name() {
        return service_full_name;
    }
}
