/*
 * Shows home widget entries as rows with an icon and a name, reading each row from the results
 * model's list by position. RecyclerView's create and bind callbacks pass straight to
 * inflateViewHolder and bindItem, and the row count is the size of that same list. A row click
 * reports two values to the callback: the position stored by setOnItemClickListener and the row's
 * current adapter position. The callback therefore has to be set before rows become clickable.
 */
package com.welnetix.features.home_widgets.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pttdigital.fitauto.R;
import com.welnetix.base.adapter.ResizableAdapter;
import com.welnetix.features.home_widgets.WidgetsCallback;
import com.torbeza.model.homeWidgets.HomeWidgetsListModel;
import com.torbeza.model.homeWidgets.HomeWidgetsResultsModel;

import library.com.core23library.utilities.AppContext;

public class HomeWidgetsAdapter extends ResizableAdapter {
    private HomeWidgetsResultsModel results;
    /**
     * Set only through setOnItemClickListener and read only inside a row's click handler.
     */
    WidgetsCallback itemClickListener;
    /**
     * Reported unchanged as the first argument of every click; e.g. set to 2, a click on the row
     * at adapter position 5 calls onWidgetItemClicked(2, 5).
     */
    int clickPosition;


    /**
     * imageRatio goes to ResizableAdapter; results is kept as given and read again on every bind
     * and every item count.
     */
    public HomeWidgetsAdapter(HomeWidgetsResultsModel results, String imageRatio) {
        super(imageRatio);
        this.results = results;
    }

    public void setOnItemClickListener(WidgetsCallback callback, int position) {
        this.itemClickListener = callback;
        this.clickPosition = position;
    }

    public ServiceViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View menuItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_service, parent, false);
        return new ServiceViewHolder(menuItemView);
    }

    public void bindItem(final ServiceViewHolder holder, int position) {
        final HomeWidgetsListModel result = results.getList().get(position);
        // The icon loads only when its status flag is set; otherwise the holder's image is
        // cleared so a recycled row shows no earlier icon.
        if (result.getIcon().isStatus()) {
            Glide.with(AppContext.getInstance().getContext()).load(result.getIcon().getUrl())
                    .placeholder(R.drawable.default_image)
                    .into(holder.icon);
        } else {
            Glide.with(AppContext.getInstance().getContext()).load((String) null).into(holder.icon);
        }
        holder.name.setText(result.getName_home_mobile());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter position is read when the click happens, not when the row is bound,
                // so it still matches the row after items shift.
                itemClickListener.onWidgetItemClicked(clickPosition, holder.getAdapterPosition());
            }
        });
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ServiceViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }


    @Override
    public int getItemCount() {
        return results.getList().size();
    }


    protected class ServiceViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;


        public ServiceViewHolder(View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView.findViewById(com.torbeza.R.id.icon);
            this.name = (TextView) itemView.findViewById(R.id.name);


        }
    }
}
