/*
 * Connects the fetched branches to the fragment's list widget by attaching an adapter over the
 * branch list, a layout manager, fixed-size mode and a divider decoration.
 */
package com.welnetix.features.appointment.callcenter.presenter;

import com.welnetix.features.appointment.callcenter.adapter.CallCenterAdapter;
import com.welnetix.features.appointment.callcenter.module.CallCenterModuleVariable;
import com.welnetix.features.menu.menustyle.style_list.list_centerlist_fulllist.ListCenterListFullListDivider;

import library.com.core23library.utilities.AppContext;

public class CallCenterListBinder {

    private CallCenterModuleVariable module;

    public CallCenterListBinder(CallCenterModuleVariable variable) {
        module = variable;
    }

    /**
     * Called by the loader only after it has stored a non-empty branch list; injection must
     * already have set the list widget. The adapter gets the parent activity, while the layout
     * manager and divider use the application-wide context.
     */
    public void setupList() {
        CallCenterAdapter adapter = new CallCenterAdapter(module.getParentActivity(), module.getBranches());
        module.getAppointmentCenterList().setAdapter(adapter);
        module.getAppointmentCenterList().setLayoutListManager(AppContext.getInstance().getContext());
        module.getAppointmentCenterList().setHasFixedSize(true);
        module.getAppointmentCenterList().addItemDecoration(new ListCenterListFullListDivider(AppContext.getInstance().getContext()));
    }
}
