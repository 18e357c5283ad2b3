/*
 * One service inside an appointment: id, name, time and pre_day. All four are strings that default
 * to "" when their keys are missing.
 */
package com.torbeza.model.homeWidgets;

import com.google.gson.annotations.SerializedName;

public class ServiceObjModel {
    @SerializedName("pre_day")
    public String pre_day = "";
    @SerializedName("id")
    public String id = "";
    @SerializedName("name")
    public String name = "";
    @SerializedName("time")
    public String time = "";

    public ServiceObjModel() {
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

    public String getTime() {
        return time;
    }
}
