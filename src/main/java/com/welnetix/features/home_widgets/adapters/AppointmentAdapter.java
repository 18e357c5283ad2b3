/*
 * Binds one car's appointments into RecyclerView rows, each showing a code, the joined service
 * names, a time and date line and a formatted registration number. The list given to the
 * constructor is read on every bind. A tap on a row passes that appointment's id to the
 * WidgetsCallback set through setListener.
 */
package com.welnetix.features.home_widgets.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pttdigital.fitauto.R;
import com.welnetix.base.DateFormatter;
import com.welnetix.features.format.CarNumberFormatter;
import com.welnetix.features.home_widgets.WidgetsCallback;
import com.torbeza.CMSManager;
import com.torbeza.model.homeWidgets.HomeAppointmentObjModel;

import java.util.List;
import java.util.Locale;

import library.com.core23library.utilities.AppContext;

/**
 * Adapter listing the appointments shown in the home screen's appointment widget.
 */
public class AppointmentAdapter extends RecyclerView.Adapter<AppointmentAdapter.AppointmentViewHolder> {

    /**
     * Scratch text for the current row's service names; it is cleared at the start of every bind,
     * so nothing carries over from one row to the next.
     */
    private String serviceNames = "";
    private List<HomeAppointmentObjModel> appointments;
    private WidgetsCallback listener;

    public AppointmentAdapter(List<HomeAppointmentObjModel> appointments) {
        this.appointments = appointments;
    }

    /**
     * Must be called before any row is tapped, since the click handler calls the listener without
     * a null check.
     */
    public void setListener(WidgetsCallback listener) {
        this.listener = listener;
    }

    @Override
    public AppointmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_appointment, parent, false);
        return new AppointmentViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AppointmentViewHolder holder, int position) {
        final HomeAppointmentObjModel model = appointments.get(position);

        // Names are appended in list order with no separator added; an empty service list leaves
        // the row's name text empty.
        serviceNames = "";
        for (int j = 0; j < model.getService_list().size(); j++) {
            serviceNames = serviceNames + model.getService_list().get(j).getName();
        }

        holder.code.setText(model.getCode());
        holder.name.setText(serviceNames);
        // The string resource is used as a format with two arguments, the time first and then the
        // day-month-year date, both formatted in a locale built from the device language that
        // CMSManager reports.
        holder.dateTime.setText(String.format(AppContext.getInstance().getContext().getString(R.string.manage_booking_time), DateFormatter.formatTime(model.getDatetime(), new Locale(CMSManager.getInstance().getLanguageDevice())), DateFormatter.formatDayMonthYear(model.getDatetime(), new Locale(CMSManager.getInstance().getLanguageDevice()))));
        holder.registerNumber.setText(CarNumberFormatter.format(model.getRegister_number()));

        // The model is captured at each bind, so a recycled holder's tap reports the appointment
        // it currently shows.
        holder.itemView.setOnClickListener(v -> onItemClicked(model, v));
    }

    private void onItemClicked(HomeAppointmentObjModel model, View view) {
        listener.onUrlClicked(model.getAppointment_id());
    }

    @Override
    public int getItemCount() {
        return appointments.size();
    }

    protected class AppointmentViewHolder extends RecyclerView.ViewHolder {

        public TextView code;
        public TextView name;
        public TextView dateTime;
        public TextView registerNumber;

        public AppointmentViewHolder(View view) {
            super(view);

            code = (TextView) view.findViewById(R.id.adapter_code);
            name = (TextView) view.findViewById(R.id.adapter_name);
            dateTime = (TextView) view.findViewById(R.id.adapter_date_time);
            registerNumber = (TextView) view.findViewById(R.id.register_number);

        }

    }

}
