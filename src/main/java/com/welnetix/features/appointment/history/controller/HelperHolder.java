/*
 * Parses the appointment list JSON with the shared Gson builder and splits each start time into a
 * date and a time through the fragment's formatter. It keeps the appointments on the chosen side
 * of today's midnight. initItems is called before anything is added to the fragment's item list,
 * and the finished list goes to the fragment's recycler widget in one setRecords call.
 */
package com.welnetix.features.appointment.history.controller;

import com.welnetix.features.appointment.history.model.AppointmentRecord;
import com.welnetix.features.appointment.history.module.HistoryVariable;
import com.welnetix.features.appointment.main.model.AppointmentDataWrapper;
import com.welnetix.features.appointment.main.model.AppointmentResponse;
import com.velvedex.parser.GsonProvider;

import java.util.Calendar;
import java.util.Date;

/**
 * Fills a history-style screen from the raw appointment list: upcoming keeps the appointments
 * dated today or later, otherwise the earlier ones are kept.
 */
public class HelperHolder {

    private HistoryVariable fragment;
    private boolean upcoming;

    public HelperHolder(HistoryVariable fragment, boolean upcoming) {
        this.fragment = fragment;
        this.upcoming = upcoming;
    }

    public void loadItems(String appointmentList) {
        fragment.initItems();
        AppointmentResponse response = GsonProvider.getInstance().getGsonBuilder().create().fromJson(appointmentList, AppointmentResponse.class);
        Calendar calendar = Calendar.getInstance();
        // Midnight of the current day in the device's time zone, so every appointment on today's
        // date compares as not earlier than today.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date today = calendar.getTime();
        for (AppointmentDataWrapper appointment : response.results.appointments) {
            // The formatted text must be a date and a time separated by one space. For example
            // "2017-05-04 09:30" gives the date "2017-05-04" at index 0, which is also the part
            // that is parsed, and the time "09:30" at index 1.
            String[] dateTime = fragment.getAdapter().formatDateTime(appointment.data.timeStart).split(" ");
            Date day = fragment.getAdapter().parseDate(dateTime[0]);
            // true keeps day >= today and false keeps day < today, so each appointment lands in
            // exactly one of the two screens.
            if (upcoming == (day.compareTo(today) >= 0)) {
                fragment.getItems().add(new AppointmentRecord(dateTime[0], dateTime[1]));
            }
        }
        fragment.getHistoryRecycler().setRecords(fragment.getItems());
    }
}
