/*
 * Groups the helpers of one appointment fragment. It creates each helper once with that fragment
 * and hands it out through getters, so every caller shares the same loaders, header controller and
 * navigator.
 */
package com.welnetix.features.appointment.main.helper;

import com.welnetix.features.appointment.main.navigation.AppointmentNavigator;
import com.welnetix.features.appointment.main.module.AppointmentVariable;

public class ControllerHub {
    private AppointmentVariable fragment;
    private HeaderController headerController;
    private PageLoader pageLoader;
    private AppointmentNavigator bookingHelper;
    private ScheduleLoader scheduleLoader;

    /**
     * ScheduleLoader's constructor asks the fragment for its date adapter, so the fragment must be
     * able to supply it before the hub is assigned.
     */
    public ControllerHub(AppointmentVariable fragment) {
        this.fragment = fragment;
        this.pageLoader = new PageLoader(fragment);
        this.scheduleLoader = new ScheduleLoader(fragment);
        this.headerController = new HeaderController(fragment);
        this.bookingHelper = new AppointmentNavigator(fragment);
    }

    public PageLoader getPageLoader() {
        return pageLoader;
    }

    public ScheduleLoader getScheduleLoader() {
        return scheduleLoader;
    }

    public HeaderController getHeaderController() {
        return headerController;
    }

    public AppointmentNavigator getBookingHelper() {
        return bookingHelper;
    }
}
