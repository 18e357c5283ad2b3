/*
 * Describes one time slot: a status, a free_bay value, a display label and a full datetime, all as
 * strings. Because free_bay is text, it must be parsed before any arithmetic, and a missing key
 * leaves an empty string.
 */
package com.torbeza.model.booking.time;

import com.google.gson.annotations.SerializedName;

public class TimeListModel {

    @SerializedName("status")
    private String status = "";

    @SerializedName("free_bay")
    private String free_bay = "";

    @SerializedName("time_show")
    private String time_show = "";

    @SerializedName("datetime")
    private String datetime = "";

    public String getStatus() {
        return status;
    }

    public String getFree_bay() {
        return free_bay;
    }

    public String getTime_show() {
        return time_show;
    }

    public String getDatetime() {
        return datetime;
    }
}
