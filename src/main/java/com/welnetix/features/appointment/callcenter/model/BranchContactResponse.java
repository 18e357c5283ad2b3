/*
 * Gson model of the results object, holding the branches read from the "branch_phone_list" array.
 */
package com.welnetix.features.appointment.callcenter.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class  BranchContactResponse {

    @SerializedName("branch_phone_list")
    public List<BranchContact> branchPhoneList;
}
