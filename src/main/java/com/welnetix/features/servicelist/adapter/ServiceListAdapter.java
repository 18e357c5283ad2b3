/*
 * Shows a list of shopping-list items as rows with a cover image and a localized name, and on tap
 * posts a structure event whose target comes from a config value keyed by the item's applayout id.
 * RecyclerView calls the overridden create and bind methods, which pass on to the public
 * inflateViewHolder and bindViewHolder. The item list given to the constructor is held by
 * reference and read on every bind and count.
 */
package com.welnetix.features.servicelist.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pttdigital.fitauto.R;
import com.welnetix.base.adapter.ResizableAdapter;
import com.welnetix.global_helper.StructureEventPoster;
import com.welnetix.utilities.LanguageHelper;
import com.velvedex.ConfigStore;
import library.com.core23library.utilities.AppContext;
import com.torbeza.model.utilities.ShoppeningListModel;

import java.util.List;

public class ServiceListAdapter extends ResizableAdapter {
    private final String className = getClass().getSimpleName();

    protected String appLayoutId;
    /**
     * Read directly on each bind and count, so changes to this list appear only after the adapter
     * is notified.
     */
    protected List<ShoppeningListModel> items;


    /****************************************** CONTRUCTOR **********************************************/
    public ServiceListAdapter(List<ShoppeningListModel> items, String appLayoutId) {
        super(appLayoutId);
        this.items = items;
        this.appLayoutId = appLayoutId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ServiceViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ServiceViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_service_list, parent, false);
        return new ServiceViewHolder(view);
    }

    public void bindViewHolder(final ServiceViewHolder holder, final int position) {
        // Glide loads the item's cover URL into the image view, showing default_image until the
        // image arrives.
        Glide.with(AppContext.getInstance().getContext())
                .load(items.get(position).getImage_object().getCover().getUrl())
                .placeholder(R.drawable.default_image)
                .into(holder.image);

        holder.name.setText(LanguageHelper.getLocalizedModelText(items.get(position).getName()));

        // The listener finds its item with getAdapterPosition at tap time rather than the bound
        // position, so it follows the row's current place in the list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The config key is built by appending the item's applayout id, so id 7 reads
                    // information_detail_page.7, and that value is posted with the item id. Any
                    // exception in the lookup or post, including an index error when the holder
                    // has no position, is caught and dropped, so the tap then does nothing.
                    StructureEventPoster.postStructureEvent(ConfigStore.getInstance().getValue("information_detail_page." + items.get(holder.getAdapterPosition()).getApplayout_id()), items.get(holder.getAdapterPosition()).getId());
                } catch (Exception e) {
                }
            }
        });
    }

    protected class ServiceViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;

        public ServiceViewHolder(View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.adapter_service_image);
            name = (TextView) itemView.findViewById(R.id.adapter_service_name);
        }
    }
}
