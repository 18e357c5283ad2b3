/*
 * Lists phone numbers, one row each. Each row has a call control that first notifies an optional
 * CarSelectListener with the row index and then opens the system dialer prefilled with that
 * number. A text color set before binding overrides the layout's color for the number.
 */
package com.welnetix.features.booking.adapters;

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

public class PhoneAdapter extends RecyclerView.Adapter {
    protected String[] phones;
    private CarSelectListener listener;

    /**
     * Zero means no override: bindPhoneHolder applies a color only when this value is non-zero, so
     * otherwise the layout's color stays.
     */
    private int textColor = 0;

    public PhoneAdapter(String[] phones) {
        this.phones = phones;
    }

    public void setListener(CarSelectListener listener) {
        this.listener = listener;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public PhoneViewHolder createPhoneHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_call_phone_dialog, parent, false);
        return new PhoneViewHolder(v);
    }

    public void bindPhoneHolder(PhoneViewHolder holder, int position) {
        holder.telText.setText(phones[position]);
        if (textColor != 0) {
            holder.telText.setTextColor(textColor);
        }

        holder.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, and the dial intent is sent whether or not one is set.
                // The position used is the one captured when the row was bound.
                if (listener != null) {
                    listener.onCarSelected(position);
                }
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // Builds a tel: URI from the raw string, so "021234567" gives "tel:021234567".
                // ACTION_DIAL only opens the dialer and does not place the call.
                intent.setData(Uri.parse("tel:" + phones[position]));
                // The activity is started from the context held by AppContext rather than from an
                // Activity. Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called
                // on a non-Activity context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppContext.getInstance().getContext().startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPhoneHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPhoneHolder((PhoneViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return phones.length;
    }

    protected class PhoneViewHolder extends RecyclerView.ViewHolder {

        private TextView iconView;
        private TextView telText;
        private TextView callButton;

        public PhoneViewHolder(View itemView) {
            super(itemView);
            iconView = (TextView) itemView.findViewById(R.id.icon_phone);
            telText = (TextView) itemView.findViewById(R.id.tel);
            callButton = (TextView) itemView.findViewById(R.id.icon_call_second);
        }
    }
}
