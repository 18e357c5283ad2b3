/*
 * Binds appointmentCenterList to the view with id appointment_center_list when ButterKnife.inject
 * runs on the fragment, and sets it back to null on reset. findRequiredView fails if the source
 * view lacks that id, so the inflated layout must contain it.
 */
package com.welnetix.features.appointment.callcenter.module;

import android.view.View;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

public class CallCenterModuleVariable$$ViewInjector<T extends com.welnetix.features.appointment.callcenter.module.CallCenterModuleVariable> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.appointment_center_list, "field 'appointmentCenterList'");
    target.appointmentCenterList = finder.castView(view, R.id.appointment_center_list, "field 'appointmentCenterList'");
  }

  @Override public void reset(T target) {
    target.appointmentCenterList = null;
  }
}
