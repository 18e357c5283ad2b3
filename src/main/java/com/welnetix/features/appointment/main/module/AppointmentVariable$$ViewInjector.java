/*
 * ButterKnife binder for AppointmentVariable: inject finds each annotated view in the source by
 * its resource id and assigns it to the matching field, and reset sets those fields back to null.
 * If a view is missing, findRequiredView throws with the quoted field description, so every id
 * listed here must exist in the inflated layout. castView converts the found View to the field's
 * declared type. reset should run when the view is torn down so the fragment no longer holds
 * destroyed views.
 */
package com.welnetix.features.appointment.main.module;

import android.view.View;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

public class AppointmentVariable$$ViewInjector<T extends AppointmentVariable> implements ButterKnife.Injector<T> {
    /**
     * Each pair of lines reuses the single local view: look it up, then assign it to its field.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.appointment_state_spinner, "field 'appointmentStateSpinner'");
        target.appointmentStateSpinner = finder.castView(view, R.id.appointment_state_spinner, "field 'appointmentStateSpinner'");
        view = finder.findRequiredView(source, R.id.appointment_batch_text, "field 'appointmentBatchText'");
        target.appointmentBatchText = finder.castView(view, R.id.appointment_batch_text, "field 'appointmentBatchText'");
        view = finder.findRequiredView(source, R.id.bg_appointment, "field 'bgAppointment'");
        target.bgAppointment = finder.castView(view, R.id.bg_appointment, "field 'bgAppointment'");
        view = finder.findRequiredView(source, R.id.state_control, "field 'stateControl'");
        target.stateControl = finder.castView(view, R.id.state_control, "field 'stateControl'");
        view = finder.findRequiredView(source, R.id.divider_appointment, "field 'dividerAppointment'");
        // No castView is needed because dividerAppointment is declared as a plain View.
        target.dividerAppointment = view;
        view = finder.findRequiredView(source, R.id.fragment_appointment, "field 'fragmentAppointment'");
        target.fragmentAppointment = finder.castView(view, R.id.fragment_appointment, "field 'fragmentAppointment'");
        view = finder.findRequiredView(source, R.id.freshswipeview, "field 'freshSwipeView'");
        target.freshSwipeView = finder.castView(view, R.id.freshswipeview, "field 'freshSwipeView'");
        view = finder.findRequiredView(source, R.id.login_menu_layout, "field 'loginMenuLayout'");
        target.loginMenuLayout = finder.castView(view, R.id.login_menu_layout, "field 'loginMenuLayout'");
        view = finder.findRequiredView(source, R.id.login_favorite, "field 'loginFavorite'");
        target.loginFavorite = finder.castView(view, R.id.login_favorite, "field 'loginFavorite'");
    }

    /**
     * Clears the same nine fields that inject sets, so any getter for them returns null until
     * inject runs again.
     */
    @Override public void reset(T target) {
        target.appointmentStateSpinner = null;
        target.appointmentBatchText = null;
        target.bgAppointment = null;
        target.stateControl = null;
        target.dividerAppointment = null;
        target.fragmentAppointment = null;
        target.freshSwipeView = null;
        target.loginMenuLayout = null;
        target.loginFavorite = null;
    }
}
