/*
 * Adapter that shows one row per service history entry and reports taps to a ProgressListener.
 * Each bound row shows the product name, a date and time line built from the manage_booking_time
 * format, and the formatted registration number. Taps pass the row's position at click time, which
 * the owning fragment uses as an index into its own copy of the same list.
 */
package com.welnetix.features.bookinghistory.adapter;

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

public class BookingHistoryAdapter extends RecyclerView.Adapter<BookingHistoryAdapter.BookingHistoryViewHolder> {

    // Data set
    private List<AppointmentObjModel> items;
    // Listener
    private ProgressListener listener;

    public BookingHistoryAdapter(List<AppointmentObjModel> items) {
        this.items = items;
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public BookingHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.adapter_booking_history_list, parent, false);

        return new BookingHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BookingHistoryViewHolder holder, int position) {
        holder.name.setText(items.get(position).getProduct_name());
        // Formats the entry's date as day and month, then inserts it with the entry's time into
        // the manage_booking_time string.
        holder.dateTime.setText(String.format(AppContext.getInstance().getContext().getString(R.string.manage_booking_time), DateFormatter.formatDayMonthFromDate(items.get(position).getService_date_date()), items.get(position).getService_date_time()));
        holder.registerNumber.setText(CarNumberFormatter.format(items.get(position).getRegister_number()));

        // A new click listener is set on each bind, and it reads getAdapterPosition when tapped,
        // so a row that has moved reports where it is now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onProgress(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }


    protected class BookingHistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView code, name, dateTime, registerNumber;

        public BookingHistoryViewHolder(View itemView) {
            super(itemView);

            code = (TextView) itemView.findViewById(R.id.adapter_code);
            name = (TextView) itemView.findViewById(R.id.adapter_name);
            dateTime = (TextView) itemView.findViewById(R.id.adapter_date_time);
            registerNumber = (TextView) itemView.findViewById(R.id.register_number);
        }
    }
}
