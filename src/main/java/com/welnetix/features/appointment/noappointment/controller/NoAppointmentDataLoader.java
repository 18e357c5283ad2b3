/*
 * Reads the page id from the fragment's arguments, looks up the matching config in ConfigStore and
 * sets it on the fragment, then asks the fragment to load the config for that page id.
 */
package com.welnetix.features.appointment.noappointment.controller;

import android.os.Bundle;

import com.welnetix.features.appointment.noappointment.module.NoAppointmentVariable;
import com.velvedex.ConfigStore;

public class NoAppointmentDataLoader
{
    private NoAppointmentVariable fragment;


    public NoAppointmentDataLoader(NoAppointmentVariable fragment)
    {
        this.fragment = fragment;
    }



    public void loadPageData()
    {

        Bundle bundle = fragment.getArguments();

            // Without arguments nothing is loaded, and the fragment's page config stays as it was.
            if(bundle != null)
            {

                // A failed lookup is only logged, and loadPageConfig still runs with the same page
                // id.
                try {
                    fragment.setPageConfig(ConfigStore.getInstance().getItem(bundle.getString("page_id")));
                }catch (Exception e)
                {
                    e.printStackTrace();
                }

                fragment.loadPageConfig(bundle.getString("page_id"));
            }



    }

}
