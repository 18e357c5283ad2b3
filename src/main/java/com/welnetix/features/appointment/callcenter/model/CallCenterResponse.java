/*
 * Top-level Gson model of the branch list reply. The loader treats errorCode "0" as success and
 * only then reads results.
 */
package com.welnetix.features.appointment.callcenter.model;

import com.google.gson.annotations.SerializedName;

public class CallCenterResponse {
    @SerializedName("error_code")
    public String errorCode = "";
    @SerializedName("error_msg")
    public String errorMsg = "";
    @SerializedName("results")
    public BranchContactResponse results;
}
