/*
 * Holds the shared state of the appointment history screen: the injected recycler and background
 * views, a page id, a date formatter, the record list and a helper holder, all exposed through
 * getters. The recycler and background fields are filled by the matching view injector, so they
 * are null before injection and again after its reset.
 */
package com.welnetix.features.appointment.history.module;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.features.appointment.common.AppointmentDateFormatter;
import com.welnetix.features.appointment.history.controller.HelperHolder;
import com.welnetix.features.appointment.history.model.AppointmentRecord;
import com.welnetix.features.appointment.widget.AppointmentRecyclerWidget;

import java.util.ArrayList;
import java.util.List;

public class HistoryVariable extends BaseFragment {

    protected View historyView;
    @InjectView(R.id.history_recycler)
    protected AppointmentRecyclerWidget historyRecycler;
    public String argPageId;
    @InjectView(R.id.history_background)
    protected RelativeLayout historyBackground;
    protected AppointmentDateFormatter adapter;
    protected List<AppointmentRecord> items;
    protected HelperHolder helperHolder;

    public List<AppointmentRecord> getItems() {
        return items;
    }

    /**
     * Replaces items with a new empty list and drops any records held before; until something
     * assigns items, getItems returns null.
     */
    public void initItems() {
        items = new ArrayList<>();
    }

    public AppointmentDateFormatter getAdapter() {
        return adapter;
    }

    public AppointmentRecyclerWidget getHistoryRecycler() {
        return historyRecycler;
    }

    /**
     * The page id is stored in argPageId; getPageId and setPageId read and write that field.
     */
    public String getPageId() {
        return argPageId;
    }

    public void setPageId(String pageId) {
        this.argPageId = pageId;
    }

    public RelativeLayout getHistoryBackground() {
        return historyBackground;
    }

    public HelperHolder getHelperHolder() {
        return helperHolder;
    }
}
