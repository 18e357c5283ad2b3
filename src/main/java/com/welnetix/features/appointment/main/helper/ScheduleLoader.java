/*
 * Fetches the appointment list over the network and tallies each appointment's date against today
 * into counters held on the fragment. From those counters it derives the fragment's loading and
 * swipe flags, then refreshes the header and asks the navigator for the matching view.
 * loadSchedule only enqueues the request; the listener does the rest when the response arrives,
 * and drops it if the fragment has no activity by then.
 */
package com.welnetix.features.appointment.main.helper;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.welnetix.features.appointment.common.AppointmentDateFormatter;
import com.welnetix.features.appointment.main.model.AppointmentResponse;
import com.welnetix.features.appointment.main.module.AppointmentVariable;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.utilities.response.ErrorResponse;
import com.velvedex.parser.GsonProvider;
import com.torbeza.generateUrl.AppointmentManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ScheduleLoader {
    private AppointmentVariable fragment;
    private AppointmentResponse scheduleResponse;
    private String currentDate;
    private AppointmentDateFormatter adapter;


    public ScheduleLoader(AppointmentVariable fragment) {
        this.fragment = fragment;
        // The date adapter comes from the fragment once and is reused for every parse.
        this.adapter = fragment.createAppointmentAdapter();
    }

    public void loadSchedule() {
        String str = "";
        // getList builds the request that enqueueRequest sends below; this value, not a list, is
        // what the local name holds.
        String appointmentList = AppointmentManager.getList(fragment.getContext(), str, str);
        RequestListener requestListener = new RequestListener() {
            @Override
            public void onResponse(int requestId, BaseRequest request, String appointmentList) {
                // The raw JSON is kept on the fragment so spinner changes can rebuild the list
                // without another request.
                fragment.setAppointmentList(appointmentList);
                fragment.setSelectedTab(0);
                scheduleResponse = GsonProvider.getInstance().getGsonBuilder().create().fromJson(appointmentList, AppointmentResponse.class);
                if (fragment.getActivity() != null) {
                    // An errorCode of "0" means success; anything else is parsed again as an
                    // ErrorResponse and shown.
                    if (scheduleResponse.errorCode.equalsIgnoreCase("0")) {
                        // Runs before the branch below because it recomputes the loading and swipe
                        // flags that the branch reads.
                        renderSchedule();
                        if (scheduleResponse.results.appointments != null && scheduleResponse.results.appointments.size() > 0) {
                            if (fragment.isSwipeEnabled()) {
                                fragment.getMainController().getBookingHelper().showNoAppointment();
                            } else if (fragment.isLoading()) {
                                fragment.getMainController().getBookingHelper().showNoAppointment();
                            } else if (fragment.getCurrentPage() == 1) {
                                fragment.getMainController().getBookingHelper().showHistory(appointmentList);
                            } else {
                                fragment.getMainController().getBookingHelper().showAppointmentList(appointmentList);
                            }
                        } else {
                            fragment.getMainController().getBookingHelper().showNoAppointment();
                        }
                    } else {
                        GsonProvider.getInstance().getGsonBuilder().create().fromJson(appointmentList, ErrorResponse.class).showError(fragment.getParentActivity());
                    }
                }
            }

            @Override
            public void onError(int requestId, BaseRequest request, Exception exception) {
            }

            @Override
            public void onFailure(BaseRequest request, int statusCode, Exception exception) {
            }
        };

        NetworkRequests.enqueueRequest(fragment.getContext(), requestListener, appointmentList, true, fragment.getClass(), 0, "none");
    }

    // Counts the date as upcoming (today or later) or past; today's dates are also counted on their own.
    public Date tallyDate(int year, int month, int day, int index) {
        // Clearing HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND (fields 11 to 14) puts both dates
        // at midnight, so they compare by day only; fields 1, 2 and 5 then set YEAR, zero-based
        // MONTH and DAY_OF_MONTH.
        Calendar instance = Calendar.getInstance();
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        Date time = instance.getTime();
        instance.set(1, year);
        instance.set(2, month);
        instance.set(5, day);
        Date time2 = instance.getTime();
        // selectedTab counts today or later, spinnerPosition counts past days and retryCount
        // counts today alone; an appointment tomorrow adds one to selectedTab, one yesterday adds
        // one to spinnerPosition, and one today adds one to both selectedTab and retryCount.
        if (time.compareTo(time2) <= 0) {
            fragment.setSelectedTab(fragment.getSelectedTab() + 1);
        } else {

            fragment.setSpinnerPosition(fragment.getSpinnerPosition() + 1);
        }
        if (time.compareTo(time2) == 0) {
            fragment.setRetryCount(fragment.getRetryCount() + 1);
        }
        return time2;
    }


    private void renderSchedule() {
        // Counters restart at zero so repeated loads don't accumulate; the header label is today's
        // date in "MMMM d" form.
        fragment.setSpinnerPosition(0);
        fragment.setSelectedTab(0);
        fragment.setRetryCount(0);
        Calendar instance = Calendar.getInstance();
        Date time = Calendar.getInstance().getTime();
        String format = new SimpleDateFormat("MMMM d").format(time);
        if (scheduleResponse.results.appointments != null && scheduleResponse.results.appointments.size() > 0) {
            int i = 0;
            int size = scheduleResponse.results.appointments.size();
            while (i < size) {
                // Each start time is formatted, cut at its first space to keep the date part, and
                // parsed back, so only the day reaches tallyDate.
                currentDate = adapter.formatDateTime(scheduleResponse.results.appointments.get(i).data.timeStart).split(" ")[0];
                instance.setTime(adapter.parseDate(currentDate));
                tallyDate(instance.get(1), instance.get(2), instance.get(5), i);
                i++;
            }
            // Example: appointments yesterday, today and tomorrow leave spinnerPosition 1,
            // selectedTab 2 and retryCount 1, so loading and swipeEnabled both become true and the
            // badge reads 1 in red.
            if (fragment.getSelectedTab() > 0) {
                fragment.setLoading(true);
            } else {
                fragment.setLoading(false);
            }
            if (fragment.getSpinnerPosition() > 0) {
                fragment.setSwipeEnabled(true);
            } else {
                fragment.setSwipeEnabled(false);
            }
            fragment.getMainController().getHeaderController().updateHeader(format);
            return;
        }
        // With no appointments the counters stay at zero and loading is cleared before the header
        // is drawn.
        fragment.setLoading(false);
        fragment.getMainController().getHeaderController().updateHeader(format);
    }
}
