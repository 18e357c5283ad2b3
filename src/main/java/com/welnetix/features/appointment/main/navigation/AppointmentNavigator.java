/*
 * Swaps the child screen inside the appointment fragment. Each method builds a new child fragment,
 * puts the page id from the host's page config into its arguments, along with the list string
 * where one is given, and replaces whatever is in the host's container. Transactions go through
 * the host's child fragment manager and commit with commitAllowingStateLoss, so a swap requested
 * after the host has saved its state still goes ahead, but the change is not kept in that saved
 * state. The host must have a page config and an assigned fragmentContainer before any call.
 */
package com.welnetix.features.appointment.main.navigation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.welnetix.features.appointment.history.AppointmentHistoryFragment;
import com.welnetix.features.appointment.main.module.AppointmentVariable;
import com.welnetix.features.appointment.noappointment.NoAppointmentFragment;
import com.welnetix.features.appointment.today.TodayFragment;

public class AppointmentNavigator {

    private AppointmentVariable appointmentScreen;

    public AppointmentNavigator(AppointmentVariable appointmentScreen)
    {
        this.appointmentScreen = appointmentScreen;
    }





    public void showAppointmentList(String appointment_list)
    {
        Fragment fragment = new TodayFragment();
        FragmentTransaction transaction = appointmentScreen.getChildFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        // The child fragment reads its arguments by these keys, so "APPOINTMENT_LIST" and
        // "page_id" must match on both sides.
        bundle.putString("APPOINTMENT_LIST", appointment_list);
        bundle.putString("page_id",appointmentScreen.getPageConfig().pageId);
        fragment.setArguments(bundle);
        // replace removes whatever child is in the container, so only one of the three screens is
        // shown at a time.
        transaction.replace(appointmentScreen.getFragmentContainer().getId(), fragment);
        transaction.commitAllowingStateLoss();
    }



    /**
     * Works like showAppointmentList but shows the history screen.
     */
    public void showHistory(String appointment_list)
    {
        Fragment fragment =  new AppointmentHistoryFragment();
        FragmentTransaction transaction = appointmentScreen.getChildFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("APPOINTMENT_LIST", appointment_list);
        bundle.putString("page_id",appointmentScreen.getPageConfig().pageId);
        fragment.setArguments(bundle);
        transaction.replace(appointmentScreen.getFragmentContainer().getId(), fragment);
        transaction.commitAllowingStateLoss();
    }



    public void showNoAppointment()
    {
        Bundle bundle = new Bundle();
        // NoAppointmentDataLoader reads this "page_id" key back from getArguments, so the key must
        // stay the same in both places.
        bundle.putString("page_id",appointmentScreen.getPageConfig().pageId);


        Fragment changeFragment = new NoAppointmentFragment();
        changeFragment.setArguments(bundle);

        FragmentTransaction transaction = appointmentScreen.getChildFragmentManager().beginTransaction();
        transaction.replace(appointmentScreen.getFragmentContainer().getId(),changeFragment);
        transaction.commitAllowingStateLoss();




    }

}
