/*
 * Shows one nearby location, the first entry of the supplied list, as a single RecyclerView row
 * using the shared location row layout. The RecyclerView overrides delegate to createNearbyHolder
 * and bindNearbyHolder, which fill in the name and a one-decimal distance with a
 * language-dependent unit. Taps go to the NearbyClickListener set through setListener.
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

public class NearbyHeaderAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference; because the item count is fixed at one, only index 0 is ever bound.
     */
    List<NearbyListModel> locations;
    private NearbyClickListener listener;

    public NearbyHeaderAdapter(List<NearbyListModel> locations) {
        this.locations = locations;
    }

    public void setListener(NearbyClickListener listener) {
        this.listener = listener;
    }

    public NearbyHeaderViewHolder createNearbyHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_location, parent, false);
        return new NearbyHeaderViewHolder(v);
    }

    public void bindNearbyHolder(NearbyHeaderViewHolder holder, int position) {
        holder.nameText.setText(locations.get(position).getName());
        // The distance arrives as a string and is parsed, then formatted with at most one decimal:
        // "3.46" becomes "3.5" and "12.0" becomes "12". A missing or non-numeric value throws, the
        // exception is swallowed, and the distance text is left as it was.
        try {
            holder.distanceText.setText(String.format("%s %s",
                    new DecimalFormat("##.#").format(Double.parseDouble(locations.get(position).getDistance())),
                    getDistanceUnit()));
        } catch (Exception e) {
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's adapter position when the tap happens. It passes false, where
                // NearbyListAdapter passes true to the same callback.
                listener.onItemSelected(holder.getAdapterPosition(), false);
            }
        });
    }

    /**
     * Returns "km." only when the CMS device language equals the language_english string resource;
     * any other language gets the non-English label.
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
        bindNearbyHolder((NearbyHeaderViewHolder) holder, position);
    }

    // Only the first location is shown.
    @Override
    public int getItemCount() {
        return 1;
    }

    protected class NearbyHeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public TextView distanceText;

        public NearbyHeaderViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.stringName);
            distanceText = (TextView) itemView.findViewById(R.id.nearby_distance);
        }
    }
}
