/*
 * Sets up the past-appointments page once per fragment instance. It inflates and injects the
 * layout, then hands the raw list to a HelperHolder, which fills the shared item list and passes
 * it to the recycler widget.
 */
package com.welnetix.features.appointment.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;
import com.welnetix.features.appointment.common.AppointmentDateFormatter;
import com.welnetix.features.appointment.history.controller.HelperHolder;
import com.welnetix.features.appointment.history.module.HistoryVariable;

/**
 * Lists the appointments dated before today from the raw list passed under
 * "APPOINTMENT_LIST"; the page id comes under "page_id".
 */
public class AppointmentHistoryFragment extends HistoryVariable {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept across onCreateView calls, so the list is parsed only the first time
        // and returning to the page reuses it.
        if (historyView == null) {
            historyView = inflater.inflate(R.layout.fragment_appointment_history, container, false);
            ButterKnife.inject(this, historyView);
            setPageId(getArguments().getString("page_id"));
            // The formatter must be set before loadItems, because loadItems reads it through
            // getAdapter to split and parse each start time.
            adapter = new AppointmentDateFormatter();
            // false keeps only the appointments dated before today's midnight.
            helperHolder = new HelperHolder(this, false);
            helperHolder.loadItems(getArguments().getString("APPOINTMENT_LIST"));
        }
        return historyView;
    }
}
