/*
 * Copies the fragment arguments into the module variable: the appointment id from "item_id", and
 * the page config from "page_id", both looked up in ConfigStore and passed to loadPageConfig. It
 * then loads the banner, which needs that config. A null bundle does nothing. Any exception is
 * printed and skips the remaining steps.
 */
package com.welnetix.features.appointment.detail.presenter;

import android.os.Bundle;

import com.welnetix.features.appointment.detail.module.AppointmentDetailModuleVariable;
import com.velvedex.ConfigStore;

public class DetailArgsLoader {

    private AppointmentDetailModuleVariable variable;

    public DetailArgsLoader(AppointmentDetailModuleVariable variable) {
        this.variable = variable;
    }

    public void loadArguments() {
        Bundle loadData = variable.getArguments();
        if (loadData != null) {
            try {
                variable.setAppointmentId(loadData.getString("item_id"));
                variable.setPageConfig(ConfigStore.getInstance().getItem(loadData.getString("page_id")));
                variable.loadPageConfig(loadData.getString("page_id"));
                variable.getDetailHelpers().getBinder().loadBanner();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
