/*
 * Gson model of one branch entry, mapping JSON "tel" to phone and "name" to name.
 */
package com.welnetix.features.appointment.callcenter.model;

import com.google.gson.annotations.SerializedName;

public class BranchContact {

    @SerializedName("tel")
    public String phone;

    @SerializedName("name")
    public String name;
}
