/*
 * A single service entry with an id, a name, a time and a pre_day value. All are decoded as
 * strings and stay empty when their keys are missing.
 */
package com.torbeza.model.appointment;

import com.google.gson.annotations.SerializedName;

public class ServiceObjModel {

    @SerializedName("time")
    private String time = "";

    @SerializedName("pre_day")
    private String pre_day = "";

    @SerializedName("id")
    private String id = "";

    @SerializedName("name")
    private String name = "";

    public String getTime() {
        return time;
    }

    public String getPre_day() {
        return pre_day;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
