/*
 * Immutable pair of display strings for one appointment row, built by HelperHolder and read by the
 * recycler's adapter when each row is bound.
 */
package com.welnetix.features.appointment.history.model;

/**
 * One appointment row: its local date ("yyyy-MM-dd") and start time ("HH:mm").
 */
public class AppointmentRecord {

    private String date;
    private String time;

    public AppointmentRecord(String date, String time) {
        this.date = date;
        this.time = time;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }
}
