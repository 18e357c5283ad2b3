/*
 * Base fragment for the no-appointment screen, holding its injected views, the cached root view
 * and the controller bundle. onCreateView builds a fresh NoAppointmentControllers around this
 * fragment before calling the parent, so a subclass that calls super first can use
 * getNoAppointmentControllers right away. Injected fields are null until ButterKnife.inject runs
 * and return to null after reset.
 */
package com.welnetix.features.appointment.noappointment.module;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.features.appointment.noappointment.controller.NoAppointmentControllers;

import library.com.core23library.utilities.TextViewPlus;

public class NoAppointmentVariable extends BaseFragment
{

    @InjectView(R.id.calendar_image)
    protected ImageView calendarImage;


    @InjectView(R.id.text_no_appointment)
    protected TextViewPlus textNoAppointment;


    @InjectView(R.id.text_no_appointment_th)
    protected TextViewPlus textNoAppointmentTh;


    @InjectView(R.id.text_call)
    protected TextViewPlus textCall;


    @InjectView(R.id.call_img)
    protected ImageView callImg;


    @InjectView(R.id.no_appointment_call_control)
    protected RelativeLayout noAppointmentCallControl;


    @InjectView(R.id.noappointment_control)
    protected LinearLayout noappointmentControl;




    /**
     * The subclass sets this on first creation and keeps it, so later view creations can return
     * the same view.
     */
    protected View rootView;
    protected NoAppointmentControllers noAppointmentControllers;


    /**
     * Returns null before injection and after reset.
     */
    public RelativeLayout getNoAppointmentCallControl() {
        return noAppointmentCallControl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        noAppointmentControllers = new NoAppointmentControllers(this);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public NoAppointmentControllers getNoAppointmentControllers() {
        return noAppointmentControllers;
    }
}
