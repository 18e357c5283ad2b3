/*
 * Holds the list of dates in a time-selection reply; the list has no default and is null when
 * absent.
 */
package com.torbeza.model.booking.time;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DatetimeListModel {

    @SerializedName("datetime_list")
    private List<DatetimeModel> datetime_list;

    public List<DatetimeModel> getDatetime_list() {
        return datetime_list;
    }
}
