/*
 * Booking details nested in an appointment: a date, a start time, an end time and a booking code.
 * Each is kept as the raw JSON string and stays empty when absent.
 */
package com.torbeza.model.appointment;

import com.google.gson.annotations.SerializedName;

public class BookingObjModel {

    @SerializedName("date")
    private String date = "";

    @SerializedName("time")
    private String time = "";

    @SerializedName("end_time")
    private String end_time = "";

    @SerializedName("booking_code")
    private String booking_code = "";

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getBooking_code() {
        return booking_code;
    }

    public String getEnd_time() {
        return end_time;
    }
}
