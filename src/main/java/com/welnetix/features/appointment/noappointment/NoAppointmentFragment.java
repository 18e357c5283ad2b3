/*
 * Shows the no-appointment screen. On the first view creation it inflates the layout, binds views,
 * loads the page config from its arguments and attaches the call button listener. Later creations
 * return the cached root view.
 */
package com.welnetix.features.appointment.noappointment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;
import com.welnetix.features.appointment.noappointment.module.NoAppointmentVariable;

public class NoAppointmentFragment extends NoAppointmentVariable
{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The superclass call builds the controllers, so it must run before
        // getNoAppointmentControllers is used below.
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView is kept on the fragment, so inflation and loading happen only once for each
        // fragment instance.
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.fragment_appointment_no, container, false);
            ButterKnife.inject(this, rootView);

            getNoAppointmentControllers().getDataLoader().loadPageData();
            getNoAppointmentControllers().getCallCenterHandler().bindCallButton();




        }
        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
