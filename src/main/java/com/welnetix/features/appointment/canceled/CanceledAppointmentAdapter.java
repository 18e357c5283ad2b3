/*
 * Shows canceled appointments in a RecyclerView, one row per AppointmentObjModel in the list given
 * to the constructor. onCreateViewHolder inflates a row whose four text views are cached in a view
 * holder, and onBindViewHolder fills them with service name, booking date and time, formatted
 * register number and booking code for that position. A row click passes the holder's current
 * adapter position to the ProgressListener set through setListener.
 */
package com.welnetix.features.appointment.canceled;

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

public class CanceledAppointmentAdapter extends RecyclerView.Adapter {

    /**
     * The adapter keeps the caller's list itself, so later changes to that list appear only after
     * the adapter is notified.
     */
    private List<AppointmentObjModel> appointments;
    /**
     * Stays null until setListener runs, so it must be set before any row can be tapped.
     */
    private ProgressListener listener;

    /**
     * Looks up the row's text views once per inflated layout, so rebinding a recycled row needs no
     * further findViewById calls.
     */
    protected class CanceledAppointmentViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public TextView dateTimeText;
        public TextView codeText;
        public TextView registerNumberText;

        public CanceledAppointmentViewHolder(View itemView) {
            super(itemView);
            codeText = (TextView) itemView.findViewById(R.id.adapter_code);
            nameText = (TextView) itemView.findViewById(R.id.adapter_name);
            dateTimeText = (TextView) itemView.findViewById(R.id.adapter_date_time);
            registerNumberText = (TextView) itemView.findViewById(R.id.register_number);
        }
    }

    public CanceledAppointmentAdapter(List<AppointmentObjModel> appointments) {
        this.appointments = appointments;
    }


    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder is the only source of holders and it always
        // builds this type.
        bindItem((CanceledAppointmentViewHolder) holder, position);
    }

    public CanceledAppointmentViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // applies the row root's layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_canceled_list, parent, false);
        CanceledAppointmentViewHolder vh = new CanceledAppointmentViewHolder (v);
        return vh;
    }

    /**
     * Every field reads appointments.get(position) again; position is valid only for this bind
     * call.
     */
    public void bindItem(final CanceledAppointmentViewHolder holder, final int position) {
        holder.nameText.setText(appointments.get(position).getService().getService_full_name());

        //Date time
        holder.dateTimeText.setText(String.format(AppContext.getInstance().getContext().getString(R.string.manage_booking_time),
                DateFormatter.formatDayMonthFromDate(appointments.get(position).getBooking().getDate()),
                DateFormatter.formatClock(appointments.get(position).getBooking().getTime())));

        holder.registerNumberText.setText(CarNumberFormatter.format(appointments.get(position).getCar().getRegister_number()));

        // The position is read when the click happens, not when the row was bound, so a row that
        // moved reports its current place; it can be -1 (NO_POSITION) while the row is being
        // removed.
        holder.itemView.setOnClickListener(v -> {
            listener.onProgress(holder.getAdapterPosition());
        });

        holder.codeText.setText(appointments.get(position).getBooking().getBooking_code());
    }

    @Override
    public int getItemCount() {
        // Follows the held list's current size, so it must stay in step with any notify calls.
        return appointments.size();
    }

}
