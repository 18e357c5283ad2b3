/*
 * Gson fills these public fields from one appointment's JSON object, matching each snake_case key,
 * with the nested location object parsed into an AppointmentLocation.
 */
package com.welnetix.features.appointment.detail.model;

import com.google.gson.annotations.SerializedName;

public class AppointmentInfo {
    @SerializedName("course_name")
    public String courseName;
    @SerializedName("time_start")
    public String timeStart;
    @SerializedName("time_end")
    public String timeEnd;
    @SerializedName("location")
    public AppointmentLocation location;
    @SerializedName("all_day")
    public int allDay;
    @SerializedName("all_day_time_message_display")
    public String allDayTimeMessageDisplay;
    @SerializedName("message")
    public String message;
    @SerializedName("service")
    public String service;
}
