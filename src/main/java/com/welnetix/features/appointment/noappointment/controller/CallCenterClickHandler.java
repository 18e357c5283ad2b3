/*
 * Attaches a click listener to the fragment's call-center control, which posts a structure event
 * named with the current page id and logs any exception instead of letting the click crash.
 */
package com.welnetix.features.appointment.noappointment.controller;

import android.view.View;

import com.welnetix.features.appointment.noappointment.module.NoAppointmentVariable;
import com.welnetix.global_helper.StructureEventPoster;

public class CallCenterClickHandler
{

    private NoAppointmentVariable fragment;


    public CallCenterClickHandler(NoAppointmentVariable fragment)
    {
        this.fragment = fragment;
    }


    /**
     * Must run after views are injected, because getNoAppointmentCallControl returns null before
     * that.
     */
    public void bindCallButton()
    {
        fragment.getNoAppointmentCallControl().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                try
                {
                    // The page config is read at click time; if it is null, the resulting
                    // exception is caught below.
                    StructureEventPoster.postStructureEvent("appointment_callcenter_page_" + fragment.getPageConfig().pageId, "0");
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });


    }



}
