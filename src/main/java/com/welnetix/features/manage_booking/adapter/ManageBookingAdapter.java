/*
 * Turns a list of appointments into booking rows that show the booking code, service name, date
 * and time, and formatted car registration. RecyclerView calls onCreateViewHolder and
 * onBindViewHolder, which hand off to inflateViewHolder and bindItem. A tap on a row passes its
 * current position to the ProgressListener given through setOnItemClickListener.
 */
package com.welnetix.features.manage_booking.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pttdigital.fitauto.R;
import com.welnetix.base.DateFormatter;
import com.welnetix.base.listener.ProgressListener;
import com.welnetix.features.format.CarNumberFormatter;
import com.torbeza.model.appointment.AppointmentObjModel;

import java.util.List;

import library.com.core23library.utilities.AppContext;

public class ManageBookingAdapter extends RecyclerView.Adapter {

    /**
     * Held as passed to the constructor; getItemCount and bindItem both read it, so it must not be
     * null.
     */
    private List<AppointmentObjModel> bookings;
    private ProgressListener listener;

    public ManageBookingAdapter(List<AppointmentObjModel> bookings) {
        this.bookings = bookings;
    }

    /**
     * Must be called before any row is tapped, because the click handler calls the listener
     * without checking it.
     */
    public void setOnItemClickListener(ProgressListener listener) {
        this.listener = listener;
    }

    public ManageBookingViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_manage_booking, parent, false);
        ManageBookingViewHolder vh = new ManageBookingViewHolder(v);
        return vh;
    }

    public void bindItem(ManageBookingViewHolder holder, int position) {
        holder.codeText.setText(bookings.get(position).getBooking().getBooking_code());
        holder.nameText.setText(bookings.get(position).getService().getService_full_name());
        // The time resource is a format string that takes the day and month from the booking date
        // first, then the clock time from the booking time.
        holder.dateTimeText.setText(String.format(AppContext.getInstance().getContext().getString(R.string.manage_booking_time), DateFormatter.formatDayMonthFromDate(bookings.get(position).getBooking().getDate()), DateFormatter.formatClock(bookings.get(position).getBooking().getTime())));
        holder.registerNumberText.setText(CarNumberFormatter.format(bookings.get(position).getCar().getRegister_number()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the row's position at tap time, not the position it was
                // bound at, which can be stale after the list changes.
                listener.onProgress(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return bookings.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always creates a ManageBookingViewHolder.
        ManageBookingViewHolder vh = (ManageBookingViewHolder) holder;
        bindItem(vh, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Looks up its four text views once when a row is inflated, so binding a row only sets their
     * text.
     */
    protected class ManageBookingViewHolder extends RecyclerView.ViewHolder {

        public TextView codeText;
        public TextView nameText;
        public TextView dateTimeText;
        public TextView registerNumberText;

        public ManageBookingViewHolder(View v) {
            super(v);
            codeText = (TextView) v.findViewById(R.id.adapter_code);
            nameText = (TextView) v.findViewById(R.id.adapter_name);
            dateTimeText = (TextView) v.findViewById(R.id.adapter_date_time);
            registerNumberText = (TextView) v.findViewById(R.id.register_number);
        }
    }
}
