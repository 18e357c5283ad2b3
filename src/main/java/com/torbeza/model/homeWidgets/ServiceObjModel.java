package com.torbeza.model.homeWidgets;

import com.google.gson.a.c;

/**
 * One service in an appointment; every field is a string defaulting to empty.
 */
public class ServiceObjModel {
    /**
     * Text sent by the server as pre_day; no numeric parsing happens here.
     */
    @c(a = "pre_day")
    public String pre_day = "";
    @c(a = "id")
    public String id = "";
    @c(a = "name")
    public String name = "";
    @c(a = "time")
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
