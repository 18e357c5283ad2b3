/*
 * Shows warranty items as rows of localized names. A tap opens WarrantyDetailFragment for that
 * item by posting a FragmentEntry on the default EventBus. The row data and the count are both
 * read from the ListModel passed to the constructor.
 */
package com.welnetix.features.warranty.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pttdigital.fitauto.R;
import com.welnetix.features.warranty.WarrantyDetailFragment;
import com.welnetix.navigation.entry.FragmentEntry;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.model.utilities.ListModel;
import com.torbeza.model.utilities.ShoppeningListModel;
import library.com.core23library.utilities.AppContext;

import de.greenrobot.event.EventBus;

public class WarrantyListAdapter extends RecyclerView.Adapter {

    protected ListModel listModel;

    protected String layoutId;

    public WarrantyListAdapter(ListModel listModel, String layoutId) {
        this.listModel = listModel;
        this.layoutId = layoutId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((WarrantyListAdapter.WarrantyListViewHolder) holder, position);
    }

    public WarrantyListAdapter.WarrantyListViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_warranty_list, parent, false);
        return new WarrantyListAdapter.WarrantyListViewHolder(view);
    }

    public void bindViewHolder(final WarrantyListAdapter.WarrantyListViewHolder holder, final int position) {
        // The click listener captures this model, so a tap uses the item most recently bound to
        // the holder.
        final ShoppeningListModel model = (ShoppeningListModel) listModel.getResultShoppening().get(position);
        holder.nameView.setText(LanguageHelper.getLocalizedModelText(model.getName()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    FragmentEntry entry = new FragmentEntry();
                    // The detail fragment gets the warranty_page_id string resource as its page
                    // id, the item id, and the localized name as its toolbar title.
                    entry.setFragment(WarrantyDetailFragment.newInstance(AppContext.getInstance().getContext().getResources().getString(R.string.warranty_page_id), model.getId(), LanguageHelper.getLocalizedModelText(model.getName())));
                    // The post only hands the entry to subscribers of the default bus; opening the
                    // screen is up to them.
                    EventBus.getDefault().post(entry);

                } catch (Exception e) {
                    // A failure while building or posting the entry is printed, and the tap has no
                    // further effect.
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return listModel.getResults().getShoppening_list().size();
    }

    /**
     * Holds the name view, looked up once for each created row.
     */
    protected class WarrantyListViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public WarrantyListViewHolder(View view) {
            super(view);

            nameView = (TextView) view.findViewById(R.id.name);
        }
    }
}
