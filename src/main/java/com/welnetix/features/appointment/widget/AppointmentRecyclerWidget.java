/*
 * RecyclerView that shows a finished list of AppointmentRecord through a private adapter.
 * setRecords is the only way to give it data, and each call replaces the adapter. If the layout
 * gave no layout manager, a vertical LinearLayoutManager is added the first time setRecords runs.
 */
package com.welnetix.features.appointment.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pttdigital.fitauto.R;
import com.welnetix.features.appointment.history.model.AppointmentRecord;

import java.util.List;

/**
 * A vertical list of appointment rows, each showing the date and the start time.
 */
public class AppointmentRecyclerWidget extends RecyclerView {

    public AppointmentRecyclerWidget(Context context) {
        super(context);
    }

    public AppointmentRecyclerWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppointmentRecyclerWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setRecords(List<AppointmentRecord> records) {
        // A manager set in XML or by an earlier call is kept; only a missing one gets the default
        // vertical list.
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(getContext()));
        }
        // A new adapter is made on every call and holds the caller's list reference. Changes to
        // that list show only after another setRecords or a notify on the adapter.
        setAdapter(new RecordAdapter(records));
    }

    /**
     * Looks up the two text views of a row once, so binding doesn't search the layout again.
     */
    private static class RecordViewHolder extends RecyclerView.ViewHolder {
        TextView dateText;
        TextView timeText;

        RecordViewHolder(View itemView) {
            super(itemView);
            // The row layout adapter_appointment_record must contain record_date and record_time
            // for binding to work.
            dateText = (TextView) itemView.findViewById(R.id.record_date);
            timeText = (TextView) itemView.findViewById(R.id.record_time);
        }
    }

    private static class RecordAdapter extends RecyclerView.Adapter<RecordViewHolder> {
        private List<AppointmentRecord> records;

        RecordAdapter(List<AppointmentRecord> records) {
            this.records = records;
        }

        @Override
        public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_appointment_record, parent, false);
            return new RecordViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecordViewHolder holder, int position) {
            holder.dateText.setText(records.get(position).getDate());
            holder.timeText.setText(records.get(position).getTime());
        }

        @Override
        public int getItemCount() {
            // An empty list shows no rows; the list passed to setRecords must not be null, or this
            // call throws.
            return records.size();
        }
    }
}
