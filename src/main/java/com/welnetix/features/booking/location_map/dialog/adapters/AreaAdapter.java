/*
 * Feeds the area list in the location dialog: one row per address plus a leading all row, each
 * name shown in the device language, with the row whose id equals selectedId highlighted. Taps are
 * passed to the listener as adapter positions, which LocationMapDialog maps back to addresses, so
 * setListener must be called before any row can be tapped.
 */
package com.welnetix.features.booking.location_map.dialog.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pttdigital.fitauto.R;
import com.welnetix.base.listener.ProgressListener;
import com.torbeza.CMSManager;
import com.torbeza.model.location_dropdown.AddressObjModel;

import java.util.List;

import library.com.core23library.utilities.AppContext;

public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.AreaViewHolder> {
    /**
     * Addresses backing rows 1 onward.
     */
    private List<AddressObjModel> addresses;
    /**
     * Id to highlight; "1" highlights the all row, any other value is matched against
     * getAmphur_id.
     */
    private String selectedId;
    private ProgressListener listener;

    public AreaAdapter(List<AddressObjModel> addresses, String selectedId) {
        this.addresses = addresses;
        this.selectedId = selectedId;
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public AreaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialolg_region_adapter, parent, false);
        AreaViewHolder holder = new AreaViewHolder(view);

        return holder;
    }

    // Position 0 is the "all" entry; address items start at position 1.
    @Override
    public void onBindViewHolder(final AreaViewHolder holder, final int position) {
        if(position == 0)
            holder.nameView.setText(AppContext.getInstance().getContext().getResources().getString(R.string.area_all));
        else {
            if(CMSManager.getInstance().getLanguageDevice().contains("en"))
                holder.nameView.setText(addresses.get(position-1).getEn());
            else
                holder.nameView.setText(addresses.get(position-1).getTh());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time with getAdapterPosition, so it reflects where
                // the holder sits now rather than where it was bound.
                listener.onProgress(holder.getAdapterPosition());
            }
        });

        // A background is set on every bind, highlighted or transparent, because reused holders
        // would otherwise keep the previous row's highlight.
        if(position == 0) {
            if(selectedId.equals("1")) {
                holder.nameView.setBackground(AppContext.getInstance().getContext().getResources().getDrawable(R.drawable.bg_adapter_location_map));
            }
            else {
                holder.nameView.setBackgroundColor(AppContext.getInstance().getContext().getResources().getColor(R.color.transparent));
            }
        }
        else {
            // Area rows compare getAmphur_id with selectedId.
            if(addresses.get(position-1).getAmphur_id().equals(selectedId)) {
                holder.nameView.setBackground(AppContext.getInstance().getContext().getResources().getDrawable(R.drawable.bg_adapter_location_map));
            }
            else {
                holder.nameView.setBackgroundColor(AppContext.getInstance().getContext().getResources().getColor(R.color.transparent));
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the all entry: 5 addresses give 6 rows, and an empty list still shows
        // the all row.
        return addresses.size() + 1;
    }

    protected class AreaViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;

        public AreaViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.name);
        }
    }
}
