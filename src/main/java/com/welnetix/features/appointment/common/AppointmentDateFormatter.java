/*
 * Converts appointment times with four SimpleDateFormat patterns, rethrowing every parse failure
 * as IllegalArgumentException that carries the bad input. SimpleDateFormat keeps mutable state, so
 * one instance of this class must not be used by several threads at once.
 */
package com.welnetix.features.appointment.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Turns the server's appointment times ("yyyy-MM-dd HH:mm:ss", in UTC) into device-local text:
 * formatDateTime gives "yyyy-MM-dd HH:mm", whose date part parseDate reads back, and formatTime
 * gives "HH:mm".
 */
public class AppointmentDateFormatter {

    private final SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    private final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);

    public AppointmentDateFormatter() {
        // Only the server format is set to UTC; the others keep the device's default zone, and
        // that difference is what shifts the time. Example: server 10:00:00 becomes 17:00 on a
        // device at UTC+7, and 23:30:00 becomes 06:30 of the next day.
        serverFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public String formatDateTime(String serverDateTime) {
        return dateTimeFormat.format(parseServerTime(serverDateTime));
    }

    /**
     * Takes a local "yyyy-MM-dd HH:mm:ss" string, as AppointmentDetailBinder.formatDate gives it.
     */
    public String formatTime(String localDateTime) {
        try {
            // A new format in the default zone reads the local string, and only its hour and
            // minute are printed.
            return timeFormat.format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(localDateTime));
        } catch (ParseException e) {
            throw new IllegalArgumentException(localDateTime, e);
        }
    }

    public Date parseDate(String date) {
        try {
            // DateFormat.parse(String) reads from the start and ignores trailing text, so
            // formatDateTime's output parses to local midnight of its day.
            return dateFormat.parse(date);
        } catch (ParseException e) {
            throw new IllegalArgumentException(date, e);
        }
    }

    private Date parseServerTime(String serverDateTime) {
        try {
            return serverFormat.parse(serverDateTime);
        } catch (ParseException e) {
            throw new IllegalArgumentException(serverDateTime, e);
        }
    }
}
