/*
 * Holds the call-center screen's shared state: the injected list widget, the root view, the
 * controller and the branch list. The fragment subclass fills these fields, and the loader and
 * binder read them through the getters.
 */
package com.welnetix.features.appointment.callcenter.module;

import android.view.View;

import butterknife.InjectView;

import com.pttdigital.fitauto.R;
import com.welnetix.base.CouponBaseFragment;
import com.welnetix.features.appointment.callcenter.presenter.CallCenterController;
import com.welnetix.features.appointment.callcenter.model.BranchContact;
import com.welnetix.features.menu.RecyclerViewWidget;

import java.util.List;

public class CallCenterModuleVariable extends CouponBaseFragment {

     /**
      * Null until ButterKnife.inject runs on the inflated root view, and null again after reset.
      */
     @InjectView(R.id.appointment_center_list)
    protected RecyclerViewWidget appointmentCenterList;

    protected View rootView;
    protected CallCenterController callCenterController;

    /**
     * Set by CallCenterLoader from the response and null until a successful reply, so the binder
     * must run only after that.
     */
    protected List<BranchContact> branches;


    public RecyclerViewWidget getAppointmentCenterList() {
        return appointmentCenterList;
    }
    public List<BranchContact> getBranches() {
        return branches;
    }
    public void setBranches(List<BranchContact> branches) {
        this.branches = branches;
    }
    public CallCenterController getCallCenterController() {
        return callCenterController;
    }
}
