/*
 * Lays out the time slots of one date and reports taps to the date-time screen. Each row reads a
 * slot from the date's time list, shows its hour and minute, and picks one of three looks from the
 * slot status and the datetime stored in BookingSession. A tap highlights the row at once and
 * calls the listener with this grid's tab position and the slot's datetime. The SelectionEvent
 * that follows re-binds every grid, so the look tracks the stored pick.
 */
package com.welnetix.features.booking.datetime.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pttdigital.fitauto.R;
import com.welnetix.features.booking.BookingSession;
import com.welnetix.features.booking.datetime.DateTimeSelectListener;
import com.torbeza.model.booking.time.DatetimeModel;
import com.torbeza.model.booking.time.TimeListModel;
import library.com.core23library.utilities.AppContext;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeSlotAdapter extends RecyclerView.Adapter {
    DatetimeModel dateModel;
    private DateTimeSelectListener listener;
    /**
     * Tab position of the date, passed back as dateIndex.
     */
    private int index;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only holders made by createHolder.
        bindHolder((TimeSlotViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public TimeSlotAdapter(DatetimeModel dateModel, int position) {
        this.dateModel = dateModel;
        this.index = position;
    }

    public void setListener(DateTimeSelectListener listener) {
        this.listener = listener;
    }

    public TimeSlotViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_selected_time, parent, false);
        return new TimeSlotViewHolder(view);
    }

    public void bindHolder(final TimeSlotViewHolder holder, final int position) {
        final TimeListModel timeModel = dateModel.getTime_list().get(position);
        holder.timeText.setText(formatTime(timeModel.getDatetime()));
        // Substring test: any status containing the character 0 gets the plain look with the row
        // disabled. The click listener below is attached in every case.
        if (timeModel.getStatus().contains("0")) {
            holder.layout.setBackgroundDrawable(AppContext.getInstance().getContext().getResources().getDrawable(R.drawable.bg_selected));
            holder.layout.setEnabled(false);
            holder.timeText.setEnabled(true);
        } else {
            // Also a substring test, so the slot is highlighted whenever the stored selection
            // string contains its datetime.
            if (BookingSession.getInstance().getSelectedDate().contains(timeModel.getDatetime())) {
                holder.layout.setBackgroundDrawable(AppContext.getInstance().getContext().getResources().getDrawable(R.drawable.bg_selected_selected));
                holder.timeText.setEnabled(true);
            } else {
                holder.layout.setBackgroundDrawable(AppContext.getInstance().getContext().getResources().getDrawable(R.drawable.bg_selected));
                holder.layout.setEnabled(true);
                holder.timeText.setEnabled(false);
            }
        }

        holder.itemView.setOnClickListener(view -> {
            onItemClick(holder, position, timeModel, view);
        });
    }

    private void onItemClick(TimeSlotViewHolder holder, int position, TimeListModel timeModel, View view) {
        holder.layout.setBackgroundDrawable(AppContext.getInstance().getContext().getResources().getDrawable(R.drawable.bg_selected_selected));
        holder.timeText.setEnabled(true);
        // The slot datetime is passed as both the selected time and the full date.
        listener.onTimeSelected(index, position, timeModel.getDatetime(), timeModel.getDatetime());

    }

    private static String formatTime(String time) {
        // Uses the default locale and a two-digit hour, so 09:05:00 shows as 09:05. Unparseable
        // input yields the current time.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = new Date();
            date = inputFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat outputFormat = null;
        String formatedTime = null;
        try {
            outputFormat = new SimpleDateFormat("HH:mm");
            formatedTime = outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatedTime;
    }


    @Override
    public int getItemCount() {
        // Row count equals the slot count. viewType is not used, so every row shares one layout.
        return dateModel.getTime_list().size();
    }

    protected class TimeSlotViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout layout;
        private TextView timeText;

        public TimeSlotViewHolder(View v) {
            super(v);
            // The time text id comes from a different resource class than the frame id.
            timeText = (TextView) v.findViewById(com.torbeza.R.id.time);
            layout = (FrameLayout) v.findViewById(R.id.layout_time);
        }
    }
}
