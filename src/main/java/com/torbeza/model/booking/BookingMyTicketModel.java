/*
 * Holds the date, time, end time and booking code that Gson reads from a ticket's "booking"
 * object. Each field starts as an empty string, so a missing key gives an empty string rather than
 * null.
 */
package com.torbeza.model.booking;

import com.google.gson.annotations.SerializedName;

public class BookingMyTicketModel {

    @SerializedName("date")
    private String date = "";

    @SerializedName("time")
    private String time = "";

    @SerializedName("booking_code")
    private String booking_code = "";

    @SerializedName("end_time")
    private String end_time = "";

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
