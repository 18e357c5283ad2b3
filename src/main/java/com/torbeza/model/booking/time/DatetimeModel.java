/*
 * Pairs one date string with its list of time slots; the slot list is null when the JSON lacks
 * time_list.
 */
package com.torbeza.model.booking.time;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DatetimeModel {

    @SerializedName("date")
    private String date = "";

    @SerializedName("time_list")
    private List<TimeListModel> time_list;

    public String getDate() {
        return date;
    }

    public List<TimeListModel> getTime_list() {
        return time_list;
    }
}
