/*
 * Gson target for a maintenance response: the server's error code and message, plus a results
 * object that carries the maintenance list.
 */
package com.torbeza.model.Maintenance;

import com.google.gson.annotations.SerializedName;

public class MaintenanceModel {

    @SerializedName("error_code")
    public String error_code = "";

    @SerializedName("error_msg")
    public String error_msg = "";

    @SerializedName("results")
    public MaintenanceResultsModel results;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public MaintenanceResultsModel getResults() {
        return results;
    }
}
