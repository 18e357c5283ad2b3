/*
 * Lists every nearby location in a RecyclerView, using the same row layout and binding as
 * NearbyHeaderAdapter, but it counts the whole list and the list can be swapped at runtime. Each
 * row shows a name and a parsed, one-decimal distance with a language-dependent unit. Taps go to
 * the NearbyClickListener with the flag true.
 */
package com.welnetix.features.booking.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pttdigital.fitauto.R;
import com.welnetix.features.booking.search2.NearbyClickListener;
import com.torbeza.CMSManager;
import com.torbeza.model.nearby.NearbyListModel;

import java.text.DecimalFormat;
import java.util.List;

import library.com.core23library.utilities.AppContext;

public class NearbyListAdapter extends RecyclerView.Adapter {
    List<NearbyListModel> locations;
    private NearbyClickListener listener;

    public NearbyListAdapter(List<NearbyListModel> locations) {
        this.locations = locations;
    }

    public void setListener(NearbyClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list reference and redraws every row; getItemCount then reports the new list's
     * size.
     */
    public void updateLocations(List<NearbyListModel> locations) {
        this.locations = locations;
        notifyDataSetChanged();
    }

    public NearbyViewHolder createNearbyHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_location, parent, false);
        return new NearbyViewHolder(v);
    }

    public void bindNearbyHolder(NearbyViewHolder holder, int position) {
        holder.nameText.setText(locations.get(position).getName());
        // Parse failures on the string distance, such as null or text that is not a number, are
        // swallowed, so that row keeps whatever distance text its view already held. A value like
        // "7.25" shows as "7.2" because DecimalFormat rounds half-even.
        try {
            holder.distanceText.setText(String.format("%s %s",
                    new DecimalFormat("##.#").format(Double.parseDouble(locations.get(position).getDistance())),
                    getDistanceUnit()));
        } catch (Exception e) {
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the holder's position at click time rather than the index it was bound
                // with, so rows shifted by updateLocations report where they now sit.
                listener.onItemSelected(holder.getAdapterPosition(), true);
            }
        });
    }

    /**
     * Picks "km." when the device language from CMSManager matches language_english; otherwise it
     * picks the non-English label.
     */
    private String getDistanceUnit() {
        if (CMSManager.getInstance().getLanguageDevice().equals(AppContext.getInstance().getContext().getResources().getString(R.string.language_english))) {
            return "km.";
        } else {
            return "กม.";
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createNearbyHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindNearbyHolder((NearbyViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // Follows the current list, unlike the header adapter's fixed count of one.
        return locations.size();
    }

    protected class NearbyViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public TextView distanceText;

        public NearbyViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.stringName);
            distanceText = (TextView) itemView.findViewById(R.id.nearby_distance);
        }
    }
}
