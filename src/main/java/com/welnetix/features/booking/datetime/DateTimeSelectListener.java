/*
 * Callback that a time-slot tap uses to report the chosen date tab and slot.
 */
package com.welnetix.features.booking.datetime;

public interface DateTimeSelectListener {
    void onTimeSelected(int dateIndex, int timeIndex, String selectedTime, String fullDate);

}
