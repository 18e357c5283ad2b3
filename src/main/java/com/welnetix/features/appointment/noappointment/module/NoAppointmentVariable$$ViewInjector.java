/*
 * ButterKnife binder for NoAppointmentVariable: inject finds each of the seven views by resource
 * id in the source, casts it to its field's type and assigns it, and reset sets the same seven
 * fields to null. A missing id makes findRequiredView throw with the quoted field description, so
 * the layout used with this binder must contain every id. The fragment calls reset through
 * ButterKnife.reset in onDestroyView.
 */
package com.welnetix.features.appointment.noappointment.module;

import android.view.View;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

public class NoAppointmentVariable$$ViewInjector<T extends NoAppointmentVariable> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.calendar_image, "field 'calendarImage'");
        target.calendarImage = finder.castView(view, R.id.calendar_image, "field 'calendarImage'");
        view = finder.findRequiredView(source, R.id.text_no_appointment, "field 'textNoAppointment'");
        target.textNoAppointment = finder.castView(view, R.id.text_no_appointment, "field 'textNoAppointment'");
        view = finder.findRequiredView(source, R.id.text_no_appointment_th, "field 'textNoAppointmentTh'");
        target.textNoAppointmentTh = finder.castView(view, R.id.text_no_appointment_th, "field 'textNoAppointmentTh'");
        view = finder.findRequiredView(source, R.id.text_call, "field 'textCall'");
        target.textCall = finder.castView(view, R.id.text_call, "field 'textCall'");
        view = finder.findRequiredView(source, R.id.call_img, "field 'callImg'");
        target.callImg = finder.castView(view, R.id.call_img, "field 'callImg'");
        view = finder.findRequiredView(source, R.id.no_appointment_call_control, "field 'noAppointmentCallControl'");
        // CallCenterClickHandler attaches its listener to this view, so it must be bound before
        // bindCallButton runs.
        target.noAppointmentCallControl = finder.castView(view, R.id.no_appointment_call_control, "field 'noAppointmentCallControl'");
        view = finder.findRequiredView(source, R.id.noappointment_control, "field 'noappointmentControl'");
        target.noappointmentControl = finder.castView(view, R.id.noappointment_control, "field 'noappointmentControl'");
    }

    /**
     * After this runs, getNoAppointmentCallControl returns null until inject runs again.
     */
    @Override public void reset(T target) {
        target.calendarImage = null;
        target.textNoAppointment = null;
        target.textNoAppointmentTh = null;
        target.textCall = null;
        target.callImg = null;
        target.noAppointmentCallControl = null;
        target.noappointmentControl = null;
    }
}
