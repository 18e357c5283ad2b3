/*
 * Shows a RecyclerView list with one row per entry of a phone array, and each row has a call icon
 * that opens the system dialer. Android's create and bind calls are forwarded to createHolder and
 * bindHolder, which inflate the row layout and wire the icon. A tap on the icon runs dialPhone,
 * which first notifies the optional listener with the row index and then starts the dial intent.
 */
package com.welnetix.features.store.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pttdigital.fitauto.R;
import com.welnetix.features.booking.my_car.CarSelectListener;

import library.com.core23library.utilities.AppContext;

public class CallContactAdapter extends RecyclerView.Adapter {

    /**
     * The row count comes from this array's length, so it must be non-null before the list is laid
     * out.
     */
    protected String[] phones;
    private CarSelectListener listener;
    private int selectedPosition = 0;

    public CallContactAdapter(String[] phones) {
        super();
        this.phones = phones;
    }

    public void setListener(CarSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int pos) {
        this.selectedPosition = pos;
    }

    public CallContactViewHolder createHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_call_phone_contact, viewGroup, false);
        return new CallContactViewHolder(view);
    }

    public void bindHolder(CallContactViewHolder holder, int i) {
        // Every row gets the same call-center label from string resources, whichever number it
        // dials.
        holder.telView.setText(AppContext.getInstance().getContext().getString(R.string.search_booking_call_center));
        // The lambda captures the bind-time index i, which dialPhone uses both for the listener
        // and to pick phones[i].
        holder.callIcon.setOnClickListener(v -> dialPhone(i, v));

    }

    private void dialPhone(int i, View button) {
        // The listener is optional; with none set, dialing still goes ahead.
        if(listener != null)
            listener.onCarSelected(i);
        Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
        phoneIntent.setData(Uri.parse("" + phones[i]));
        // Starting an activity from a context that is not an activity needs the new-task flag, and
        // the context here comes from AppContext rather than from the tapped view.
        phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getInstance().getContext().startActivity(phoneIntent);
    }

    @Override
    public int getItemCount() {
        return phones.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CallContactViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    protected class CallContactViewHolder extends RecyclerView.ViewHolder {
        private TextView telView;
        private TextView phoneIcon;
        private TextView callIcon;

        public CallContactViewHolder(View itemView) {
            super(itemView);
            phoneIcon = (TextView) itemView.findViewById(R.id.icon_phone);
            telView = (TextView) itemView.findViewById(R.id.tel);
            callIcon = (TextView) itemView.findViewById(R.id.icon_call_second);
        }
    }
}
