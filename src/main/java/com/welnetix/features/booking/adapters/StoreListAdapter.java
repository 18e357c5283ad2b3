/*
 * Lists stores in a RecyclerView using the shared location row layout. Each row shows the store's
 * localized name and its distance with one decimal and a language-dependent unit. Taps report the
 * row's current adapter position to the StoreClickListener set through setListener.
 */
package com.welnetix.features.booking.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pttdigital.fitauto.R;
import com.welnetix.features.booking.search2.StoreClickListener;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.CMSManager;
import com.torbeza.model.storelocation.StoreListModel;

import java.text.DecimalFormat;
import java.util.List;

import library.com.core23library.utilities.AppContext;

public class StoreListAdapter  extends RecyclerView.Adapter {
    List<StoreListModel> stores;
    private StoreClickListener listener;

    public StoreListAdapter(List<StoreListModel> stores) {
        this.stores = stores;
    }

    public void setListener(StoreClickListener listener) {
        this.listener = listener;
    }

    public StoreViewHolder createStoreHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_location, parent, false);
        return new StoreViewHolder(v);
    }

    public void bindStoreHolder(StoreViewHolder holder, int position) {
        // The store name is passed through LanguageHelper for the current language instead of
        // being shown as stored.
        holder.nameText.setText(LanguageHelper.getLocalizedModelText(stores.get(position).getName()));
        // Unlike the nearby adapters, the distance is handed to DecimalFormat directly, without
        // parsing a string. If formatting throws, the exception is swallowed and this row's
        // distance text is not updated. A distance of 3.46 reads "3.5 km." in English.
        try {
            holder.distanceText.setText(String.format("%s %s",
                    new DecimalFormat("##.#").format(stores.get(position).getDistance()),
                    getDistanceUnit()));
        } catch (Exception e) {
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time, so it matches the row after any change to the
                // list.
                listener.onStoreItemClick(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Same rule as the nearby adapters: "km." only when the device language equals
     * language_english.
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
        return createStoreHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindStoreHolder((StoreViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // Counts every store in the list given to the constructor; no method here replaces that
        // list.
        return stores.size();
    }

    protected class StoreViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public TextView distanceText;

        public StoreViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.stringName);
            distanceText = (TextView) itemView.findViewById(R.id.nearby_distance);
        }
    }
}
