/*
 * Groups the helpers for the no-appointment screen: the constructor builds one data loader and one
 * call-center handler around the same fragment, and the getters return those single instances.
 */
package com.welnetix.features.appointment.noappointment.controller;

import com.welnetix.features.appointment.noappointment.module.NoAppointmentVariable;

public class NoAppointmentControllers
{



    private NoAppointmentVariable fragment;
    private NoAppointmentDataLoader dataLoader;
    private CallCenterClickHandler callCenterHandler;


    /**
     * NoAppointmentVariable.onCreateView calls this, so a fresh set replaces the old one each time
     * the view is created.
     */
    public NoAppointmentControllers(NoAppointmentVariable fragment)
    {
        this.fragment = fragment;


        dataLoader = new NoAppointmentDataLoader(fragment);
        callCenterHandler = new CallCenterClickHandler(fragment);

    }

    public NoAppointmentDataLoader getDataLoader() {
        return dataLoader;
    }

    public CallCenterClickHandler getCallCenterHandler() {
        return callCenterHandler;
    }
}
